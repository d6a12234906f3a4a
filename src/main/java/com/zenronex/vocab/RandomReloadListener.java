package com.zenronex.vocab;

import android.view.View;

/*
 * Class: RandomReloadListener
 * Listens for the user to click on the button
 * Calls speakOrShowHelp().
 */
class RandomReloadListener implements View.OnClickListener {
	final RandomActivity activity;
	RandomReloadListener(RandomActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Every click calls speakOrShowHelp, and no state is kept here.
		this.activity.speakOrShowHelp();
	}
}
