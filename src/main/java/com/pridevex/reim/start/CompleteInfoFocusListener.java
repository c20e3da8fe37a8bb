/*
 * Sets the complete-info fragment's submitted flag as soon as the watched view gains focus. Losing
 * focus leaves the flag as it is, so once set it stays set.
 */
package com.pridevex.reim.start;

import android.view.View;

class CompleteInfoFocusListener implements View.OnFocusChangeListener
{
    final CompleteInfoFragment fragment;

    CompleteInfoFocusListener(CompleteInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            fragment.submitted = true;
        }
    }
}
