package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/*
 * Class: CatOneClickListener
 * Listens for a user to click on the first category, and takes them
 * to the words list for that category.
 */
class CatOneClickListener implements View.OnClickListener {
	final CatActivity activity;
	CatOneClickListener(CatActivity activity) {
		this.activity = activity;
	}
    
	public void onClick(View view) {
		// The action is built from activity.choice, so choice must name an activity registered
		// under com.zenronex.vocab. Category "1" is sent with alphaFilter.
		Intent myIntent = new Intent("com.zenronex.vocab."+this.activity.choice);
		Bundle b = new Bundle();
		b.putString("alpha", this.activity.alphaFilter);
		myIntent.putExtras(b);
		b.putString("cat", "1");
		myIntent.putExtras(b);
		this.activity.startActivity(myIntent);
	}
}
