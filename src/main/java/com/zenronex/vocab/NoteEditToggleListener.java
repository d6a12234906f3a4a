package com.zenronex.vocab;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

/*
 * Class: NoteEditToggleListener
 * Listens for the user to click on the button to lift the cover off of the sticky note.
 * Reveals the note in an EditText area.
 * Also reveals the Cancel and Save buttons so that they can save or revert changes if desired.
 * Clicking again hides them and the keyboard.
 */
class NoteEditToggleListener implements View.OnClickListener {
	final DisplayActivity activity;
	private final EditText noteField;
	private final Button saveButton;
	private final Button cancelButton;
	private final Button nextButton;
	private final Button previousButton;

	NoteEditToggleListener(DisplayActivity activity, EditText note, Button save, Button cancel, Button next, Button previous) {
		this.activity = activity;
		this.noteField = note;
		this.saveButton = save;
		this.cancelButton = cancel;
		this.nextButton = next;
		this.previousButton = previous;
	}
	
	public void onClick(View view) {
		// if the note is hidden, we are in closed view
		InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The note field's visibility is the toggle state. GONE means the note is closed, so this
		// click opens it.
		if(this.noteField.getVisibility() == View.GONE){
			saveButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			noteField.setVisibility(View.VISIBLE);
			// When wordCount is 0 the browse buttons are never hidden or shown, whatever
			// state they were in.
			if (this.activity.wordCount != 0) {
				nextButton.setVisibility(View.GONE);
				previousButton.setVisibility(View.GONE);
			}
		}
		else {
			saveButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			noteField.setVisibility(View.GONE);
			if (this.activity.wordCount != 0) {
				nextButton.setVisibility(View.VISIBLE);
				previousButton.setVisibility(View.VISIBLE);
			}
			// Closing also drops the soft keyboard using the note field's window token. A flag of
			// 0 asks for no extra behaviour.
			inputManager.hideSoftInputFromWindow(noteField.getWindowToken(), 0);
		}
	}
}
