package com.zenronex.vocab;

import android.database.SQLException;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

/*
 * Class: NoteCancelListener
 * Listens for the user to click to Cancel the note.
 * Resets the note to the value saved in the database.
 * Shows message confirming.
 */
class NoteCancelListener implements View.OnClickListener {
	final DisplayActivity activity;
	private final EditText editField;
	NoteCancelListener(DisplayActivity activity, EditText noteField) {
		this.activity = activity;
		this.editField = noteField;
	}

	public void onClick(View view) {
		// Reopens the database on each click and puts the stored note for wordId back into the
		// field, dropping unsaved edits.
		try {
			this.activity.database.createDatabase();
			this.activity.database.openDatabase();
		} catch(SQLException sqle){
			throw sqle;
		} catch(IOException ioe){
			throw new Error("Unable to create database");
		}
		// revert to the saved value
		this.editField.setText(this.activity.database.getNote(this.activity.wordId));
		// Shown whatever note came back.
		Toast.makeText(this.activity.getBaseContext(), "CANCELED", Toast.LENGTH_SHORT).show();
		this.activity.database.close();
	}
}
