package com.zenronex.vocab;

import android.view.View;

/*
 * Class: HelpCloseListener
 * Listens for a user to click on the close button
 * Finishes the HelpActivity.
 */
class HelpCloseListener implements View.OnClickListener {
	final HelpActivity activity;
	HelpCloseListener(HelpActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Only finishes HelpActivity, returning to whatever screen started it.
		this.activity.finish();
	}
}
