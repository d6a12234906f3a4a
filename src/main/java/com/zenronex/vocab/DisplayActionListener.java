package com.zenronex.vocab;

import android.view.View;

/*
 * Class: DisplayActionListener
 * Tells the program what to do when a user clicks this button.
 */
class DisplayActionListener implements View.OnClickListener {
	final DisplayActivity activity;
	DisplayActionListener(DisplayActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every click calls DisplayActivity.speakWord, and no state is kept here.
	 */
	public void onClick(View view) {
		this.activity.speakWord();
	}
}
