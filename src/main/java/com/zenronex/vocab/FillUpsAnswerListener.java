package com.zenronex.vocab;

import android.graphics.Color;
import android.widget.RadioGroup;

/*
 * Class: FillUpsAnswerListener
 * Runs when the user picks an option.
 * Check which option was chosen and see whether they were right or wrong.
 * Mark their score accordingly.
 */
class FillUpsAnswerListener implements RadioGroup.OnCheckedChangeListener {
	final FillUpsActivity activity;
	FillUpsAnswerListener(FillUpsActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// ready will be updated after first answer, so they can't change answer
		// after they've seen the correct one, and thus alter their score
		if (this.activity.ready) {
			// Cleared before the setChecked call below fires this listener again, so that nested
			// call does nothing.
			this.activity.ready = false;
			String result = "";

			// Records the correct word's id once per question, whatever option was picked.
			this.activity.idList.add(this.activity.wordIds[this.activity.answerIndex]);

			// Assumes five option buttons. Only the checked one is scored, right or wrong.
			for (int i = 0; i < 5; i++) {
				if (this.activity.optionButtons[i].isChecked()) {
					if (this.activity.answerIndex == i) {
						this.activity.correctCount++;
						this.activity.rightView.setText(this.activity.correctCount+"");
						result = "\u2713\t- ";
					}
					else {
						this.activity.wrongCount++;
						this.activity.wrongView.setText(this.activity.wrongCount+"");
						this.activity.optionButtons[i].setTextColor(Color.RED);
						result  = " X\t- ";
					}
				}
			}
			// Adds a line such as "✓\t- word" or " X\t- word". If nothing is checked, the word has
			// no prefix.
			this.activity.wordList.add(result+this.activity.wordTexts[this.activity.answerIndex]);

			// The right answer is always shown green, and a wrong pick red.
			this.activity.optionButtons[this.activity.answerIndex].setTextColor(Color.GREEN);

			// the right answer should stay checked
			this.activity.optionButtons[this.activity.answerIndex].setChecked(true);

			// enable buttons
			this.activity.resultButton.setEnabled(true);
			this.activity.displayButton.setEnabled(true);
			this.activity.nextButton.setEnabled(true);

			// show the decrypted example for the right answer
			try {
			this.activity.questionView.setText(
					"A. "+new DesCipher().decrypt(
							this.activity.examples[this.activity.answerIndex]));
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
