/*
 * Shows one word with its type, synonyms, antonyms, example and note, read from the words table by
 * id, and lets the user hear it, re-mark it as unknown, not sure or known, edit its note and step
 * to neighbouring words. onCreate resolves the id from the intent extras, either directly or as an
 * index into an id list, queries one row, decrypts the synonym, antonym and example columns, fills
 * the views and hands the buttons to separate listener classes. Text-to-speech is created in
 * onCreate, onInit records its readiness in ttsUnavailable, speakWord relies on that flag, and
 * onDestroy releases the engine.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class DisplayActivity extends Activity implements TextToSpeech.OnInitListener
{
	/**
	 * Holds the word text from the queried row, or "-" with no extras; speakWord reads it aloud.
	 */
	private String currentWord;
	/**
	 * With a non-zero count this is replaced by the "_idArray" extra, and wordId then holds an
	 * entry of it rather than the raw "_id" extra.
	 */
	ArrayList<String> wordIds = new ArrayList<String>();
	String wordId; 
	int wordCount;
	private ImageButton speakButton;
	private TextToSpeech tts;
	/**
	 * Stays false until onInit reports a failed engine or an unsupported US English language.
	 */
	private boolean ttsUnavailable;
	DatabaseHelper database = new DatabaseHelper(this);
	
	
    final void speakWord()
    {
    	// When speech can't be used, the help screen opens on its "audio-help" page instead of
    	// speaking.
    	if(ttsUnavailable)
		{
			Intent intent = new Intent("com.zenronex.vocab.HelpActivity");
			Bundle myData = new Bundle();
			myData.putString("help", "audio-help");
			intent.putExtras(myData);
			startActivity(intent);
		}
		else
		{
			// QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word
			// instead of queueing copies.
			tts.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null);
		}
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.display);
        
        // The activity is its own init listener, so onInit runs once the engine finishes starting.
        tts = new TextToSpeech(this, this);
        speakButton = (ImageButton)findViewById(R.id.btnSpeak);
        speakButton.setOnClickListener(new DisplayActionListener(this));
        
        String type, syn, ant, eg, cat, note;
        
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
        	//initialize cipher
        	DesCipher cipher = null;
        	try {
        		cipher = new DesCipher();
			} catch (Exception e) {
				e.printStackTrace();
			}
            
        	// The "_id" extra has two meanings: with a count of 0 it is the row id itself;
        	// otherwise it is a position, e.g. "2" with list [7, 12, 40] picks "40".
        	wordId = extras.getString("_id");
        	wordCount = extras.getInt("no");
        	
        	if(wordCount != 0)
        	{
        		wordIds = extras.getStringArrayList("_idArray");
        		wordId = wordIds.get(Integer.parseInt(wordId));
        	}

        	//initialize databasehelper
    		DatabaseHelper myDbHelper = new DatabaseHelper(getBaseContext());
            
    		try 
	        {
	    		// createDatabase runs before openDatabase on each load, and an IOException there
	    		// is turned into an Error.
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
        
	        //retrieve to display contents
	    	Cursor c1 = myDbHelper.query("select word, type, syn, ant, eg, cat, note from words where _id like " + DatabaseUtils.sqlEscapeString(wordId));
	    	c1.moveToFirst();
        
	    	currentWord = c1.getString(0);
	    	type = c1.getString(1);
	    	// Only the synonym, antonym and example columns are decrypted; word, type, cat and
	    	// note are read as stored.
	    	syn = cipher.decrypt(c1.getString(2));
	    	ant = cipher.decrypt(c1.getString(3));
	    	eg = cipher.decrypt(c1.getString(4));
	    	cat = c1.getString(5);
	    	note = c1.getString(6);
	    	
	    	c1.close();
        
	    	// The cursor and helper are both closed here, so everything shown later comes from
	    	// these local strings.
	    	myDbHelper.close();  
        }
        else
        {
        	// Without extras the screen shows "-" in every field. Count 0 also hides next and
        	// previous.
        	wordId = "0";
        	wordCount = 0;
        	currentWord = "-";
            type = "-";
            syn = "-";
            ant = "-";
            eg = "-";
            cat = "-";
            note = "-";
        }
        
    	Button btnNext = (Button) findViewById(R.id.btnNext);
        Button btnPrev = (Button) findViewById(R.id.btnPrev);
        // Browse buttons only make sense with an id list, so with count 0 they are hidden.
        if(wordCount==0)
    	{
        	btnNext.setVisibility(View.GONE);
        	btnPrev.setVisibility(View.GONE);
    	}
    	btnNext.setOnClickListener(new DisplayNextListener(this));
    	btnPrev.setOnClickListener(new DisplayPreviousListener(this));
        
    	/* NOTES RELATED */
    	final Button btnNote = (Button) findViewById(R.id.btnNote);
        final Button btnSave = (Button) findViewById(R.id.btnSave);
        final Button btnCancel = (Button) findViewById(R.id.btnCancel);
        final EditText txtNote = (EditText) findViewById(R.id.txtNote);
        btnSave.setVisibility(View.GONE); //hide the save button
        btnCancel.setVisibility(View.GONE); //hide the cancel button
        txtNote.setVisibility(View.GONE); //hide the note text box
        // The note text is loaded now even though its box is hidden, so opening the editor shows
        // the stored note.
        txtNote.setText(note); //show the note from database file
        
        TextView display_word = (TextView)findViewById(R.id.display_word);
        display_word.setText(currentWord);
        
        TextView display_type = (TextView)findViewById(R.id.display_type);
        display_type.setText(type);
        
        TextView display_syn = (TextView)findViewById(R.id.display_syn);
        display_syn.setText(syn);
        
        TextView display_ant = (TextView)findViewById(R.id.display_ant);
        display_ant.setText(ant);
        
        TextView display_eg = (TextView)findViewById(R.id.display_eg);
        display_eg.setText(eg);
        
    	final Button btnKnown = (Button) findViewById(R.id.btnKnown);
        final Button btnNotSure = (Button) findViewById(R.id.btnNotSure);
        final Button btnUnknown = (Button) findViewById(R.id.btnUnknown);
        // cat, "0", "1" or "2", is the current mark. The button for that
        // mark is disabled, so a word can't be re-marked as what it already is. The "-"
        // placeholder disables none.
        if(cat.equals("0"))
        {
        	btnUnknown.setEnabled(false);
        }
        if(cat.equals("1"))
        {
        	btnNotSure.setEnabled(false);
        }
        if(cat.equals("2"))
        {
        	btnKnown.setEnabled(false);
        }
        btnUnknown.setOnClickListener(new MarkUnknownListener(this, btnUnknown, btnNotSure, btnKnown));
        btnNotSure.setOnClickListener(new MarkNotSureListener(this, btnUnknown, btnNotSure, btnKnown));
        btnKnown.setOnClickListener(new MarkKnownListener(this, btnUnknown, btnNotSure, btnKnown));
       
        btnNote.setOnClickListener(new NoteEditToggleListener(this, txtNote, btnSave, btnCancel, btnNext, btnPrev));
        btnSave.setOnClickListener(new NoteSaveListener(this, txtNote));

        btnCancel.setOnClickListener(new NoteCancelListener(this, txtNote));
        
        // An id of "-" hides every action button, including next and previous, leaving only the
        // read-only fields and the speak button.
        if(wordId.equals("-"))
        {
        	btnUnknown.setVisibility(View.GONE);
        	btnNotSure.setVisibility(View.GONE);
        	btnKnown.setVisibility(View.GONE);
        	btnNote.setVisibility(View.GONE);
        	btnNext.setVisibility(View.GONE);
        	btnPrev.setVisibility(View.GONE);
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
				// Passing "display" makes the help screen load the page for this screen.
				myData.putString("help", "display");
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
					// If the store app can't take the market link, the web listing for the same
					// package is opened instead.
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
    
    @Override
	public void onDestroy()
	{
		// Don't forget to shutdown tts!
		if (tts != null) {
			// stop ends speech in progress before shutdown releases the engine.
			tts.stop();
			tts.shutdown();
	    }
	    super.onDestroy();
	}
	
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
 
			// setLanguage returns a status code; only missing data or an unsupported language mark
			// speech unavailable, so partly supported variants still count as usable.
			int result = tts.setLanguage(Locale.US);
 
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				ttsUnavailable = true;
			}
			else 
			{
				ttsUnavailable = false;
			}
 
		} else {
			// A failed engine start also blocks speech, routing speakWord to the help page.
			ttsUnavailable = true;
		}
		
	}
}
