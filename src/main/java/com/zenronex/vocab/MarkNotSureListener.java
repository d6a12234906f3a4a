/*
 * Marks the displayed word as category "1" in the database when clicked. The database is opened on
 * each click and closed after the update. Of the three mark buttons, only Not Sure is disabled
 * afterwards.
 */
package com.zenronex.vocab;

import android.database.SQLException;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

/*
 * Class: MarkNotSureListener
 * Listens for user to click to mark the word as Not Sure.
 * Updates the database and the buttons.
 * Shows toast message confirming.
 */
class MarkNotSureListener implements View.OnClickListener {
	final DisplayActivity activity;
	private final Button unknownButton;
	private final Button notSureButton;
	private final Button knownButton;
	MarkNotSureListener(DisplayActivity activity, Button unknownButton, Button notSureButton, Button knownButton) {
		this.activity = activity;
		this.unknownButton = unknownButton;
		this.notSureButton = notSureButton;
		this.knownButton = knownButton;
	}

	public void onClick(View view) {
		// "-" means no word is shown, so nothing is written.
		if (!this.activity.wordId.equals("-")) {
			try {
				this.activity.database.createDatabase();
				this.activity.database.openDatabase();
			} catch(SQLException sqle){
				throw sqle;
			} catch(IOException ioe){
				throw new Error("Unable to create database");
			}
			// Buttons and toast change only if a row was updated; a failed update leaves them as
			// they were.
			if (this.activity.database.updateCategory(this.activity.wordId, "1")) {
				this.unknownButton.setEnabled(true);
				this.notSureButton.setEnabled(false);
				this.knownButton.setEnabled(true);
				Toast.makeText(this.activity.getBaseContext(), "Marked as Not Sure", Toast.LENGTH_SHORT).show();
			}
			// Runs whether or not the update succeeded.
			this.activity.database.close();
		}
	}
}
