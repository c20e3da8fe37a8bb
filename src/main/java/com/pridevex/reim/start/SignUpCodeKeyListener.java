/*
 * Hides the soft keyboard from the code field when Enter is released. It returns false in every
 * case, so the key event still goes on to the field and any other handlers.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;
import classes.utils.UiUtils;

class SignUpCodeKeyListener implements View.OnKeyListener
{
    final SignUpFragment fragment;

    SignUpCodeKeyListener(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent)
    {
        // Checking ACTION_UP makes this act once per Enter press, not on both the down and the up
        // event.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER)
        {
            UiUtils.hideSoftKeyboard(fragment.getActivity(), fragment.codeEditText);
        }
        return false;
    }
}
