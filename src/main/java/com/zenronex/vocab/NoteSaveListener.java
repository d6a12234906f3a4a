package com.zenronex.vocab;

import android.database.SQLException;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

/*
 * Class: NoteSaveListener
 * Listens for the user to click to Save the note.
 * Updates the database.
 * Shows toast message confirming.
 */
class NoteSaveListener implements View.OnClickListener {
	final DisplayActivity activity;
	private final EditText editField;
	NoteSaveListener(DisplayActivity activity, EditText noteField) {
		this.activity = activity;
		this.editField = noteField;
	}

	public void onClick(View view) {
		// Each save makes sure the database file exists, opens it, writes the trimmed note for
		// wordId and closes it. The toast shows only if a row changed.
		try {
			this.activity.database.createDatabase();
			this.activity.database.openDatabase();
		} catch(SQLException sqle){
			throw sqle;
		} catch(IOException ioe){
			throw new Error("Unable to create database");
		}
		// update the note in the db
		if (this.activity.database.updateNote(this.activity.wordId, this.editField.getText().toString().trim())) {
			Toast.makeText(this.activity.getBaseContext(), "SAVED", Toast.LENGTH_SHORT).show();
		}
		this.activity.database.close();
	}
}
