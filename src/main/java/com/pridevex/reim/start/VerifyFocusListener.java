package com.pridevex.reim.start;

import android.view.View;

/**
 * Sets codeFocused when the code field gains focus, which switches on
 * VerifyKeyboardLayoutListener; losing focus never clears it.
 */
class VerifyFocusListener implements View.OnFocusChangeListener
{
    final VerifyFragment fragment;

    VerifyFocusListener(VerifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            fragment.codeFocused = true;
        }
    }
}
