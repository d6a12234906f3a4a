/*
 * Turns a tap on the letter grid into a CatActivity launch by its action name, carrying the choice
 * and the tapped letter as extras.
 */
package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/*
 * Class: AlphaItemClickListener
 * Listens for a user to click on a letter in AlphaActivity
 * and loads CatActivity with the choice handed on and the letter as alpha.
 */
class AlphaItemClickListener implements AdapterView.OnItemClickListener {
	final AlphaActivity activity;
	AlphaItemClickListener(AlphaActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent myIntent = new Intent("com.zenronex.vocab.CatActivity");
		Bundle b = new Bundle();
		b.putString("choice", this.activity.choice);
		// The position indexes the activity's own letters list, which is the list backing the grid
		// adapter, so the two must stay in step.
		b.putString("alpha", this.activity.letters.get(position));
		myIntent.putExtras(b);
		this.activity.startActivity(myIntent);
	}
}
