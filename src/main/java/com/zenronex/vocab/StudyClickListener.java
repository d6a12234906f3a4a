/*
 * Starts the activity registered under the AlphaActivity action name and passes "WordsActivity"
 * under the "choice" key. The main screen attaches it to its study button.
 */
package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StudyClickListener implements View.OnClickListener {

    final VocabActivity parent;

    StudyClickListener(VocabActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("com.zenronex.vocab.AlphaActivity");
        Bundle b = new Bundle();
        b.putString("choice", "WordsActivity");
        intent.putExtras(b);
        parent.startActivity(intent);
    }
}
