/*
 * Sets layoutChanged when the username field gains focus, which switches on
 * UsernameKeyboardLayoutListener; losing focus leaves the flag as it is.
 */
package com.pridevex.reim.start;

import android.view.View;

class UsernameFocusListener implements View.OnFocusChangeListener
{
    final UsernameFragment fragment;

    UsernameFocusListener(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            fragment.layoutChanged = true;
        }
    }
}
