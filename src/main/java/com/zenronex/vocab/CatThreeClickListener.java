package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * Class: CatThreeClickListener
 * Listens for a user to click on the third category, and takes them
 * to the words list for that category.
 */
class CatThreeClickListener implements View.OnClickListener {
	final CatActivity activity;
	CatThreeClickListener(CatActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The action is built from activity.choice, so choice must name an activity registered
		// under com.zenronex.vocab. Category "3" is sent with alphaFilter.
		Intent myIntent = new Intent("com.zenronex.vocab."+this.activity.choice);
		Bundle b = new Bundle();
		b.putString("alpha", this.activity.alphaFilter);
		myIntent.putExtras(b);
		b.putString("cat", "3");
		myIntent.putExtras(b);
		this.activity.startActivity(myIntent);
	}
}
