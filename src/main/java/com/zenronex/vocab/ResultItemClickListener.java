/*
 * Opens the detail screen for a tapped result row, sending the row's id as "_id" with "no" set to
 * 0.
 */
package com.zenronex.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final ResultActivity parent;

    ResultItemClickListener(ResultActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        Intent myIntent = new Intent("com.zenronex.vocab.DisplayActivity");
        Bundle b = new Bundle();
        // The parameter named parent shadows the field, hence this.parent. Indexing idList by
        // position relies on idList and wordList being parallel.
        b.putString("_id", this.parent.idList.get(position));
        myIntent.putExtras(b);
        b.putInt("no", 0);
        myIntent.putExtras(b);
        this.parent.startActivity(myIntent);
    }
}
