package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * Class: DisplayNextListener
 * Listens for user to click to go to the next word in the array
 * Loads DisplayActivity for the next _id
 */
class DisplayNextListener implements View.OnClickListener {
	final DisplayActivity activity;
	DisplayNextListener(DisplayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// wordCount counts the ids, so index wordCount-1 wraps to "0". With 5 ids, index 4
		// gives "0" and index 2 gives "3".
		int located = this.activity.wordIds.indexOf(this.activity.wordId);
		
		// if we are on the last one, go to the first one
		if (located == this.activity.wordCount-1) {
			this.activity.wordId = "0";
		}
		else {
			// otherwise get the next word from the array
			this.activity.wordId = ++located + "";
		}
		
		// Starts a fresh DisplayActivity with the same count and ids, then finishes this one so
		// the back stack stays one deep.
		Intent myIntent = new Intent("com.zenronex.vocab.DisplayActivity");
        Bundle b = new Bundle();
        b.putString("_id", this.activity.wordId);
        myIntent.putExtras(b);
        b.putInt("no", this.activity.wordCount);
        myIntent.putExtras(b);
        b.putStringArrayList("_idArray", this.activity.wordIds);
        myIntent.putExtras(b);
		this.activity.startActivity(myIntent);
		this.activity.finish();
	}
}
