package com.zenronex.vocab;

import android.view.View;

/*
 * Class: RandomStartListener
 * Listens for the user to click on the initial start button
 * Loads a word.
 */
class RandomStartListener implements View.OnClickListener {
	final RandomActivity activity;
	RandomStartListener(RandomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Every click calls loadWord on the activity, and no state is kept here.
		this.activity.loadWord();
	}
}
