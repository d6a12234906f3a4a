/*
 * Shows a full-screen screen of four category buttons, each wired to its own click listener that
 * receives this activity, so the listeners can read the choice and alpha values taken from the
 * launching intent. The options menu offers help, an about screen, a store rating link and a share
 * chooser.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class CatActivity extends Activity {
	
	/**
	 * Both fields stay null when the intent carries no extras; they are read from the "choice" and
	 * "alpha" keys before any button listener is created.
	 */
	String choice;
	String alphaFilter;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why it comes first
        // here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cat);
        
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
        	choice= extras.getString("choice");
        	alphaFilter = extras.getString("alpha");
        }
        
        Button btnCat0 = (Button) findViewById(R.id.btnCat0);
        btnCat0.setOnClickListener(new CatZeroClickListener(this));
        
        Button btnCat1 = (Button) findViewById(R.id.btnCat1);
        btnCat1.setOnClickListener(new CatOneClickListener(this));
        
        Button btnCat2 = (Button) findViewById(R.id.btnCat2);
        btnCat2.setOnClickListener(new CatTwoClickListener(this));
        
        Button btnCat3 = (Button) findViewById(R.id.btnCat3);
        btnCat3.setOnClickListener(new CatThreeClickListener(this));
        
        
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
				// The help screen picks its page from the "help" extra, so "cat" selects the page
				// for this screen.
				Intent i = new Intent("com.zenronex.vocab.HelpActivity");
				Bundle myData = new Bundle();
				myData.putString("help", "cat");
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
				// The market scheme opens the store app; if no installed app handles it,
				// startActivity throws ActivityNotFoundException and the same listing is opened
				// through the web URL instead.
				try
				{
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
				// Wrapping the send intent in a chooser lets the user pick the sharing app each
				// time.
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				return true;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
	}   
}
