/*
 * Watches PickCCActivity's search field. While the field has focus, the clear icon shows only when
 * it holds text. After every edit, the index bar is shown for an empty query and hidden otherwise,
 * and then the list is filtered again.
 */
package com.pridevex.reim.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CCSearchTextWatcher implements TextWatcher {
    final PickCCActivity activity;
    CCSearchTextWatcher(PickCCActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the field has no focus, the icon is left as it was.
        if (activity.ccEditText.hasFocus()) {
            activity.ccEditText.setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: deleting the last character leaves "", so the index bar becomes VISIBLE; typing
        // "a" sets it to GONE.
        int visibility = s.toString().isEmpty() ? View.VISIBLE : View.GONE;
        activity.indexLayout.setVisibility(visibility);
        activity.filterList();
    }
}
