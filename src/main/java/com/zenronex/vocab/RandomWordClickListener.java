/*
 * Opens the detail screen for the word shown on the random screen. It passes the row id captured
 * at construction under "_id" and 0 under "no".
 */
package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RandomWordClickListener implements View.OnClickListener {

    final RandomActivity parent;
    /**
     * "-" when loadWord found no rows, though the word button is disabled in that case.
     */
    private final String _id;

    RandomWordClickListener(RandomActivity parent, String _id) {
        this.parent = parent;
        this._id = _id;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent("com.zenronex.vocab.DisplayActivity");
        Bundle b = new Bundle();
        b.putString("_id", _id);
        myIntent.putExtras(b);
        // putExtras copies the bundle's current entries, so it is called again after "no" is added
        // for both keys to reach the intent.
        b.putInt("no", 0);
        myIntent.putExtras(b);
        parent.startActivity(myIntent);
    }
}
