/*
 * Hides the soft keyboard when Enter is released in the name field; returning false lets the field
 * still handle the key itself.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

import classes.utils.UiUtils;

class NameKeyListener implements View.OnKeyListener {

    final CompleteInfoFragment fragment;

    NameKeyListener(CompleteInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            UiUtils.hideKeyboard(fragment.getActivity(), fragment.nameEditText);
        }
        return false;
    }

}
