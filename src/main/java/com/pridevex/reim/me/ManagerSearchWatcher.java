/*
 * Reacts to edits in the manager search box. It shows the clear icon while the box has focus and
 * holds text, switches the empty layout, and filters the member list again after each change.
 */
package com.pridevex.reim.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ManagerSearchWatcher implements TextWatcher {

    final ManagerActivity activity;

    ManagerSearchWatcher(ManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.searchEdit.hasFocus()) {
            activity.searchEdit.setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // emptyLayout is shown only while the query is empty: "" gives VISIBLE and "a" gives GONE.
        int visibility = s.toString().isEmpty() ? View.VISIBLE : View.GONE;
        activity.emptyLayout.setVisibility(visibility);

        activity.filterMembers();
    }
}
