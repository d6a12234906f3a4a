/*
 * Builds the letter grid that sits between the main screen and CatActivity. It reads the target
 * screen from the choice extra and fills a list of letters. Both choice and the list stay in
 * fields so that AlphaItemClickListener can read them back when a cell is tapped.
 */
package com.zenronex.vocab;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Letter screen: shows A to Z, and "All" where the chosen screen reads it as no letter filter.
 * The "choice" extra names the screen that CatActivity opens next.
 */
public class AlphaActivity extends Activity {

	/**
	 * Null when the intent carries no extras; it is handed on to CatActivity unchanged.
	 */
	String choice;
	/**
	 * Grid positions index straight into this list, so its order decides which letter a tap means:
	 * with All first, position 1 is A; without it, position 0 is A.
	 */
	ArrayList<String> letters = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.alpha);

        Bundle extras = getIntent().getExtras();
        // With no extras, choice stays null, which does not equal WordsActivity, so All is
        // offered.
        if(extras !=null)
        {
        	choice = extras.getString("choice");
        }
        // WordsActivity always filters by letter, so only the other screens get "All".
        if(!"WordsActivity".equals(choice))
        {
        	letters.add("All");
        }
        for(char letter = 'A'; letter <= 'Z'; letter++)
        {
        	letters.add(String.valueOf(letter));
        }

        GridView grid = (GridView) findViewById(R.id.gridView);
        grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, letters));
        grid.setOnItemClickListener(new AlphaItemClickListener(this));
    }
}
