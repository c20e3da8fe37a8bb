/*
 * Sets the fragment's submitted flag when the position field gains focus, so
 * KeyboardLayoutListener starts adjusting the layout; losing focus does nothing.
 */
package com.pridevex.reim.start;

import android.view.View;

class PositionFocusListener implements View.OnFocusChangeListener {

    final CompleteInfoFragment fragment;

    PositionFocusListener(CompleteInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.submitted = true;
        }
    }

}
