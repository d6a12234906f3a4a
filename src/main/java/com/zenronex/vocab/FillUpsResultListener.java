package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * Class: FillUpsResultListener
 * Listens for the user to click to see their result.
 * Loads ResultActivity, passing over the necessary information.
 */
class FillUpsResultListener implements View.OnClickListener {
	final FillUpsActivity activity;
	FillUpsResultListener(FillUpsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent myIntent = new Intent("com.zenronex.vocab.ResultActivity");
		Bundle b = new Bundle();
		// Counts go as strings. idList and wordList each hold one entry per answered question, in
		// the same order.
		b.putString("right", this.activity.correctCount+"");
		myIntent.putExtras(b);
		b.putString("wrong", this.activity.wrongCount+"");
		myIntent.putExtras(b);
		b.putStringArrayList("_idArray", this.activity.idList);
		myIntent.putExtras(b);

		b.putStringArrayList("wordArray", this.activity.wordList);
		myIntent.putExtras(b);
		this.activity.startActivity(myIntent);
		// Finishes the quiz so going back does not return to it.
		this.activity.finish();
	}
}
