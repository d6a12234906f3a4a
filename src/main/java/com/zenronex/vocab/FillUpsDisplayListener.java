package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * Class: FillUpsDisplayListener
 * Listens for the user to click on the View button
 * Passes the intent onto DisplayActivity for the the display activity handler to catch.
 */
class FillUpsDisplayListener implements View.OnClickListener {
	final FillUpsActivity activity;
	FillUpsDisplayListener(FillUpsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		// wait a second, what if the user chose another label?
		int lastChoice = this.activity.answerIndex;
		
		// The last checked option wins. If none is checked, the correct answer's word is shown.
		for (int i = 0; i < 5; i++) {
			if (this.activity.optionButtons[i].isChecked()) {
				lastChoice = i;
			}
		}
		Intent myIntent = new Intent("com.zenronex.vocab.DisplayActivity");
        Bundle b = new Bundle();
        b.putString("_id", this.activity.wordIds[lastChoice]);
        myIntent.putExtras(b);
        // Sends "no" as 0 and no "_idArray", unlike the word-list path.
        b.putInt("no", 0);
        myIntent.putExtras(b);
		this.activity.startActivity(myIntent);
	}
}
