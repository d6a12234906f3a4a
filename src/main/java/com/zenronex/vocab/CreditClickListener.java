/*
 * Shows a long toast with a fixed credit string whenever the main screen's credit text is tapped.
 */
package com.zenronex.vocab;

import android.view.View;
import android.widget.Toast;

class CreditClickListener implements View.OnClickListener {

    final VocabActivity parent;

    CreditClickListener(VocabActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(parent.getBaseContext(), "Alex",
                Toast.LENGTH_LONG).show();

    }
}
