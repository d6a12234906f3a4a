/*
 * Starts the activity registered under the AlphaActivity action name and passes "RandomActivity"
 * under the "choice" key. The main screen attaches it to its first test button.
 */
package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RandomClickListener implements View.OnClickListener {

    final VocabActivity parent;

    RandomClickListener(VocabActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("com.zenronex.vocab.AlphaActivity");
        Bundle b = new Bundle();
        b.putString("choice", "RandomActivity");
        intent.putExtras(b);
        parent.startActivity(intent);
    }
}
