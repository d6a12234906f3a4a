package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * Class: DisplayPreviousListener
 * Listens for user to click to go to the previous word in the array
 * Loads DisplayActivity for the previous _id
 */
class DisplayPreviousListener implements View.OnClickListener {
	final DisplayActivity activity;
	DisplayPreviousListener(DisplayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// On the first index this wraps to the last, wordCount-1. With 5 ids, index 0 gives "4"
		// and index 3 gives "2".
		int located = this.activity.wordIds.indexOf(this.activity.wordId);
		// if we are on the first one, we want to go to the last, not ArrayOutOfBounds...
		if (located == 0)  {
			this.activity.wordId = (this.activity.wordCount-1)+"";
		}
		// otherwise get the id of the previous word in the array
		else {
			this.activity.wordId = --located + "";
		}
		// Starts a fresh DisplayActivity with the same count and id list, then finishes this one
		// so the back stack stays one deep.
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
