/*
 * Submits the verification code when Enter is released in the code field.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener
{
    final VerifyFragment fragment;

    EnterKeyListener(VerifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Acting only on ACTION_UP keeps one press from verifying twice, and returning false
        // leaves the event to other handlers.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
        {
            fragment.verifyCode();
        }
        return false;
    }
}
