/*
 * Runs a fill-in-the-blank quiz: each question shows one decrypted sentence and five words of the
 * same type, drawn at random from the words table under the alphabet and category filters passed
 * in the intent. onCreate first counts, for each of Noun, Verb and Adj, how many words the filters
 * allow, capped at 5 by the query limit. If any type reaches 5, it binds the option buttons and
 * calls loadQuestion; otherwise it hides the quiz and shows a message. loadQuestion fills the
 * shared arrays, answerIndex and ready, which the answer, check, result and display listeners
 * reach through this activity.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class FillUpsActivity extends Activity {
	
	TextView questionView, rightView, wrongView;
	/**
	 * wordIds, wordTexts, examples and sentences are parallel: index i holds the id, word, example
	 * and encrypted sentence column of option i.
	 */
	String[] wordIds = new String[5];
	String[] wordTexts = new String[5];
	String[] examples = new String[5];
	private String[] sentences = new String[5];
	/**
	 * These strings go straight into the type filter and index typeCounts, so the two arrays line
	 * up by position.
	 */
	private String[] wordTypes = new String[] {"Noun", "Verb", "Adj"};
	/**
	 * Each entry is a row count from a LIMIT 5 query, so it ranges from 0 to 5, and 5 means at
	 * least five words of that type.
	 */
	private int[] typeCounts = new int[3];
	int correctCount, wrongCount;
	boolean ready;
	RadioButton[] optionButtons = new RadioButton[5];
	private RadioGroup optionGroup;
	Button resultButton, displayButton, nextButton;
	private String categoryFilter;
	private String alphaFilter;
	/**
	 * Position 0 to 4 of the option whose sentence is shown as the question.
	 */
	int answerIndex;
	ArrayList<String> idList=new ArrayList<String>();
	ArrayList<String> wordList = new ArrayList<String>();
	
	/**
	 * Opens its own helper for each question and closes it at the end, so nothing from the
	 * database is held between questions.
	 */
	public void loadQuestion()
	{
		//initialize database helper
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
            
		try 
	        {
	    		myDbHelper.createDatabase();   		
        	}       
	        catch (IOException ioe) 
        	{
	    		throw new Error("Unable to create database");
	    	}
    
	        
	        try 
	        {
	    		myDbHelper.openDatabase();
	    	}
	        catch(SQLException sqle)
	        {
	    		throw sqle;
	    	}
	        
	    	//pick a random word type that has at least 5 matching words, then get 5 random words of it
	    	int type;
	    	// Terminates because onCreate calls this only when some type count is 5; the loop
	    	// retries until it lands on such a type, e.g. counts {5, 2, 5} give Noun or Adj, each
	    	// with chance one half.
	    	do
	    	{
	    		type = (int) (Math.random() * 3);
	    	}
	    	while(typeCounts[type] < 5);
	    	String wordType = wordTypes[type];
	    	
	    	Cursor c;
	    	// The value "All" drops the alphabet filter and category "3" drops the category
	    	// filter, giving four query shapes; e.g. alpha "B" with category "3" filters on alpha
	    	// and type only.
	    	if(alphaFilter.equalsIgnoreCase("All") && categoryFilter.equalsIgnoreCase("3"))
        	{
	    		c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where type like '" + wordType +  "' ORDER BY RANDOM() LIMIT 5");
        	}
            else if(alphaFilter.equalsIgnoreCase("All"))
        	{
            	c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where cat like " + DatabaseUtils.sqlEscapeString(categoryFilter) + " and type like '" + wordType + "' ORDER BY RANDOM() LIMIT 5");
        	}
            else if(categoryFilter.equalsIgnoreCase("3"))
        	{
            	c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where alpha like " + DatabaseUtils.sqlEscapeString(alphaFilter) + " and type like '" + wordType + "' ORDER BY RANDOM() LIMIT 5");
        	}
            else
        	{
            	c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where alpha like " + DatabaseUtils.sqlEscapeString(alphaFilter) + " and cat like " + DatabaseUtils.sqlEscapeString(categoryFilter) + " and type like '" + wordType + "' ORDER BY RANDOM() LIMIT 5");
        	}
	    	
	    	// Reading five rows relies on the chosen type having a count of 5 under the same
	    	// filters, as measured in onCreate.
	    	c.moveToFirst();
	    	
	    	// Clearing the selection and disabling result, display and next resets the screen from
	    	// the previous question before new options appear.
	    	optionGroup.clearCheck();
	    	resultButton.setEnabled(false);
	    	displayButton.setEnabled(false);
	    	nextButton.setEnabled(false);
	    	
	    	for(int i=0;i<5;i++)
	    	{
	    		optionButtons[i].setTextColor(Color.WHITE);
	    	}
	    	
	    	for(int i=0;i<5;i++)
	    	{
	    		wordIds[i] = c.getString(0);
	    		wordTexts[i] = c.getString(1);
	    		examples[i] = c.getString(2);
	    		sentences[i] = c.getString(3);
	    		c.moveToNext();
	    	}
	        
	        c.close();
	        
	        // Picks which of the five drawn words is the answer; its own sc sentence becomes the
	        // question, e.g. answerIndex 3 shows the decrypted sentences[3] and option d holds
	        // that word.
	        answerIndex = (int) (Math.random() * 5);
	        try {
	        	DesCipher cipher = new DesCipher();
	        	questionView.setText("Q. " + cipher.decrypt(sentences[answerIndex]));
			} 
	        catch (Exception e) {
				e.printStackTrace();
			}
	        
	    	optionButtons[0].setText(wordTexts[0]);
	        optionButtons[1].setText(wordTexts[1]);
	        optionButtons[2].setText(wordTexts[2]);
	        optionButtons[3].setText(wordTexts[3]);
	        optionButtons[4].setText(wordTexts[4]);
	        
	        // Scrolling to the top keeps a long previous question from leaving the new one
	        // scrolled out of view.
	        ScrollView sv = (ScrollView)findViewById(R.id.scroll);
	        sv.fullScroll(ScrollView.FOCUS_UP);
			
			myDbHelper.close();
			
			// ready is set only after every view holds the new question.
			ready = true;
			
			// The display listener is replaced with a fresh instance on each question.
			displayButton.setOnClickListener(new FillUpsDisplayListener(FillUpsActivity.this));
	}
	
	@Override
	public void onBackPressed()
	{
		// The same check as onCreate tells whether a quiz is running; only then does back ask for
		// confirmation, with a dialog that can't be dismissed outside its buttons, and No does
		// nothing.
		if(typeCounts[0] == 5 || typeCounts[1] == 5 || typeCounts[2] == 5)
		{
			new AlertDialog.Builder(FillUpsActivity.this)
	        .setCancelable(false)
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle("QUIT")
	        .setMessage("Are you sure you want to quit the test?")
	        .setPositiveButton("Yes", new FillUpsExitListener(FillUpsActivity.this)).setNegativeButton("No", null).show();
		}
		else
		{
			finish();
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fillups);
        
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            alphaFilter = extras.getString("alpha");
            categoryFilter = extras.getString("cat");
        }
        
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        
        try 
        {
    		myDbHelper.createDatabase();   		
        }       
        catch (IOException ioe) 
    	{
    		throw new Error("Unable to create database");
    	}
        
        try 
        {
    		myDbHelper.openDatabase();
	    } 
        catch(SQLException sqle)
        {
    		throw sqle;
	    }
        
        // Runs the same four-way query for each type only to count rows; the rows themselves are
        // discarded.
        for(int i=0;i<3;i++)
        {
        	String wordType = wordTypes[i];
        	Cursor c;
	        if(alphaFilter.equalsIgnoreCase("All") && categoryFilter.equalsIgnoreCase("3"))
	    	{
	    		c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where type like '" + wordType +  "' ORDER BY RANDOM() LIMIT 5");
	    	}
	        else if(alphaFilter.equalsIgnoreCase("All"))
	    	{
	        	c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where cat like " + DatabaseUtils.sqlEscapeString(categoryFilter) + " and type like '" + wordType + "' ORDER BY RANDOM() LIMIT 5");
	    	}
	        else if(categoryFilter.equalsIgnoreCase("3"))
	    	{
	        	c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where alpha like " + DatabaseUtils.sqlEscapeString(alphaFilter) + " and type like '" + wordType + "' ORDER BY RANDOM() LIMIT 5");
	    	}
	        else
	    	{
	        	c = myDbHelper.query("SELECT _id, word, eg, sc FROM words where alpha like " + DatabaseUtils.sqlEscapeString(alphaFilter) + " and cat like " + DatabaseUtils.sqlEscapeString(categoryFilter) + " and type like '" + wordType + "' ORDER BY RANDOM() LIMIT 5");
	    	}
	    	
        	typeCounts[i] = c.getCount();
        	c.close();
        }
        
        myDbHelper.close();
        
        questionView = (TextView) findViewById(R.id.ques);
        optionGroup = (RadioGroup) findViewById(R.id.radio_group);
        resultButton = (Button) findViewById(R.id.btnResult);
        displayButton = (Button) findViewById(R.id.btnDisplay);
        nextButton = (Button) findViewById(R.id.btnNext);
        
        // At least one type must supply five words, since every question needs five options of one
        // type.
        if(typeCounts[0] == 5 || typeCounts[1] == 5 || typeCounts[2] == 5)
        {
	        rightView = (TextView) findViewById(R.id.right);
	        wrongView = (TextView) findViewById(R.id.wrong);
	        optionButtons[0] = (RadioButton) findViewById(R.id.a);
	        optionButtons[1] = (RadioButton) findViewById(R.id.b);
	        optionButtons[2] = (RadioButton) findViewById(R.id.c);
	        optionButtons[3] = (RadioButton) findViewById(R.id.d);
	        optionButtons[4] = (RadioButton) findViewById(R.id.e);
	
	        // ready starts false and both score counters start at zero before the first question
	        // loads.
	        ready = false;
	        correctCount = wrongCount = 0;
	        // loadQuestion needs the option buttons bound above, since it writes their colour and
	        // text.
	        loadQuestion();
	        
	        optionGroup.setOnCheckedChangeListener(new FillUpsAnswerListener(this));
	        nextButton.setOnClickListener(new FillUpsCheckListener(this));
	        resultButton.setOnClickListener(new FillUpsResultListener(this));
        }
        else
        {
        	// With too few words the tables, options and all buttons are hidden, and the question
        	// view carries the message in larger centred text.
        	TableLayout t1 = (TableLayout) findViewById(R.id.table1);
    		TableLayout t2 = (TableLayout) findViewById(R.id.table2);
    		t1.setVisibility(View.GONE);
    		t2.setVisibility(View.GONE);
    		questionView.setGravity(Gravity.CENTER);
    		questionView.setTextSize(24);
    		questionView.setText("NOT ENOUGN WORDS FOUND IN THIS CATEGORY\nPLEASE TRY AGAIN LATER AFTER DOING MORE WORDS");
    		optionGroup.setVisibility(View.GONE);
    		resultButton.setVisibility(View.GONE);
    		displayButton.setVisibility(View.GONE);
    		nextButton.setVisibility(View.GONE);
        }
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.layout.menu2, menu);
        return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case R.id.menu_help:
			{
				Intent i = new Intent("com.zenronex.vocab.HelpActivity");
				Bundle myData = new Bundle();
				// The "fillups" key selects this screen's help page.
				myData.putString("help", "fillups");
				i.putExtras(myData);
				startActivity(i);
				return true;
			}
			case R.id.menu_me:
			{
				startActivity(new Intent("com.zenronex.vocab.AboutMeActivity"));
				return true;
			}
			case R.id.menu_rate:
			{
				Intent market = null;
				try
				{
					// Falls back to the web listing when no app handles the market scheme.
					market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenronex.vocab"));
					startActivity(market);
				}
    			catch (ActivityNotFoundException anfe)
    			{
    				market = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenronex.vocab"));
    				startActivity(market);
    			}
				return true;
			}
			case R.id.menu_share:
			{
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "Hey!\n" + "I have been using VOCAB PRO and I think you will like it.\n" + 
						"Check it out from your Android Device:\nhttp://market.android.com/details?id=com.zenronex.vocab";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "VOCAB PRO");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				return true;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
