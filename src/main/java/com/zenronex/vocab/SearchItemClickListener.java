/*
 * Opens the detail screen for a tapped search result. It moves the activity's shared results
 * cursor to the tapped row and sends column 0 as "_id", with "no" set to 0.
 */
package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity parent;

    SearchItemClickListener(SearchActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The list's adapter is backed by this same cursor, so list position equals cursor
        // position.
        this.parent.results.moveToPosition(position);
        Intent myIntent = new Intent("com.zenronex.vocab.DisplayActivity");
        Bundle b = new Bundle();
        b.putString("_id", this.parent.results.getString(0));
        myIntent.putExtras(b);
        b.putInt("no", 0);
        myIntent.putExtras(b);
        this.parent.startActivity(myIntent);
    }
}
