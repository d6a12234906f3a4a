package com.zenronex.vocab;

import android.database.SQLException;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

/*
 * Class: MarkKnownListener
 * Listens for user to click to mark the word as Known.
 * Updates the database and the buttons.
 * Shows toast message confirming.
 */
class MarkKnownListener implements View.OnClickListener {
	final DisplayActivity activity;
	private final Button unknownButton;
	private final Button notSureButton;
	private final Button knownButton;

	MarkKnownListener(DisplayActivity activity, Button unknownButton, Button notSureButton, Button knownButton) {
		this.activity = activity;
		this.unknownButton = unknownButton;
		this.notSureButton = notSureButton;
		this.knownButton = knownButton;
	}

	// when someone clicks to mark the word as known
	public void onClick(View view) {
		// make sure the word is valid
		if (!this.activity.wordId.equals("-")) {
			// Each click makes sure the database file exists and opens it just for this single
			// update.
			try {
				this.activity.database.createDatabase();
				this.activity.database.openDatabase();
			} catch(SQLException sqle){
				throw sqle;
			} catch(IOException ioe){
				throw new Error("Unable to create database");
			}
			// update the category in the db to be 2
			if (this.activity.database.updateCategory(this.activity.wordId, "2")) {
				// Only the button for the current category, Known, is disabled, so it can't be
				// chosen twice.
				this.unknownButton.setEnabled(true);
				this.notSureButton.setEnabled(true);
				this.knownButton.setEnabled(false);
				// show confirmation to user
				Toast.makeText(this.activity.getBaseContext(), "Marked as Known", Toast.LENGTH_SHORT).show();
			}
			// Closes the database whether or not a row changed.
			this.activity.database.close();
		}

	}
}
