/*
 * Sets the sign-up fragment's hasPendingRequest flag when the password field gains focus. This
 * lets SignUpLayoutListener start moving the next button. Losing focus never clears the flag.
 */
package com.pridevex.reim.start;

import android.view.View;

class SignUpPasswordFocusListener implements View.OnFocusChangeListener
{
    final SignUpFragment fragment;

    SignUpPasswordFocusListener(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            fragment.hasPendingRequest = true;
        }
    }
}
