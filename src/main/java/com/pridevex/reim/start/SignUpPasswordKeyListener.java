/*
 * Hides the soft keyboard from the password field when Enter is released. It returns false in
 * every case, so the key event is not consumed and still reaches the field.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;
import classes.utils.UiUtils;

class SignUpPasswordKeyListener implements View.OnKeyListener
{
    final SignUpFragment fragment;

    SignUpPasswordKeyListener(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent)
    {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER)
        {
            UiUtils.hideSoftKeyboard(fragment.getActivity(), fragment.passwordEditText);
        }
        return false;
    }
}
