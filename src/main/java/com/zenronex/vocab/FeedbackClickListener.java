/*
 * Opens an email composer from the about screen by sending an ACTION_SEND intent through the
 * owning activity. The intent is pre-filled with a fixed recipient, subject and greeting.
 */
package com.zenronex.vocab;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

    final AboutMeActivity parent;

    FeedbackClickListener(AboutMeActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        // EXTRA_EMAIL takes an array of addresses, even when there is only one recipient.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[] { "feedback@mail.example" });

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "VOCAB PRO - Feedback");

        emailIntent.setType("plain/text");

        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi\n\n"
        );

        parent.startActivity(emailIntent);
    }
}
