package com.zenronex.vocab;

import android.content.DialogInterface;

/*
 * Class: FillUpsExitListener
 * If the user chooses yes on the dialog asking if they really want to exit,
 * simply end the activity, which returns to the point from which
 * the activity was called. 
 */
class FillUpsExitListener implements DialogInterface.OnClickListener {
	final FillUpsActivity activity;
	FillUpsExitListener(FillUpsActivity activity) {
		this.activity = activity;
	}
	/**
	 * Any button wired here finishes the activity, because which is never checked.
	 */
	public void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
