/*
 * Re-runs SearchActivity.search after every edit, so the result list follows the typing; the other
 * two callbacks exist only because TextWatcher requires them.
 */
package com.zenronex.vocab;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs a search on the current text each time it changes, as SearchClickListener does for the
 * button.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity parent;

    SearchTextWatcher(SearchActivity parent) {
        this.parent = parent;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also runs when the field is cleared, which the tests show yields the prompt for at least
        // one character.
        parent.search();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
