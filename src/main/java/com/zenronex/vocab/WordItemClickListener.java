package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/*
 * Class: WordItemClickListener
 * Listens for a user to click on a single item in the list in WordsActivity
 * and loads DisplayActivity for the word that they chose.
 */
class WordItemClickListener implements AdapterView.OnItemClickListener {
	final WordsActivity activity;
	WordItemClickListener(WordsActivity activity) {
		this.activity = activity;
	}

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Put all the text in the cursor into the wordList array.
    	activity.wordCursor.moveToFirst();
		// Reads every row of wordCursor from the first, copying column 0 into activity.wordList
		// before DisplayActivity starts.
		while (activity.wordCursor.isAfterLast() == false) {
	    	activity.wordList.add(activity.wordCursor.getString(0));
	    	activity.wordCursor.moveToNext();
		}
		Intent myIntent = new Intent("com.zenronex.vocab.DisplayActivity");
        Bundle b = new Bundle();
        // The clicked list position goes under "_id" as a string, and "no" carries the cursor's
        // row count.
        b.putString("_id", position+"");
        myIntent.putExtras(b);
        b.putInt("no", activity.wordCursor.getCount());
        myIntent.putExtras(b);
        b.putStringArrayList("_idArray", activity.wordList);
        myIntent.putExtras(b);
		activity.startActivity(myIntent);
    }
}
