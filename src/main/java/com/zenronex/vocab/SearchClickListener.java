/*
 * Runs the owning SearchActivity's search each time the search button is tapped.
 */
package com.zenronex.vocab;

import android.view.View;

class  SearchClickListener implements View.OnClickListener {
    final SearchActivity parent;

    SearchClickListener(SearchActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.search();
    }
}
