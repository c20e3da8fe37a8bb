/*
 * Hides the soft keyboard when Enter is released in the position field.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

import classes.utils.UiUtils;

class PositionKeyListener implements View.OnKeyListener {

    final CompleteInfoFragment fragment;

    PositionKeyListener(CompleteInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            UiUtils.hideKeyboard(fragment.getActivity(), fragment.positionEditText);
        }
        // Returning false leaves the key event unconsumed, so the field's own Enter handling still
        // runs.
        return false;
    }

}
