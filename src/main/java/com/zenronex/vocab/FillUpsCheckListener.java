package com.zenronex.vocab;

import android.view.View;

/*
 * Class: FillUpsCheckListener
 * Listens for the user to click on the check button.
 * Loads a new question.
 */
class FillUpsCheckListener implements View.OnClickListener {
	final FillUpsActivity activity;
	FillUpsCheckListener(FillUpsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		// Each click asks the activity for a new question through loadQuestion.
		this.activity.loadQuestion();
	}
}
