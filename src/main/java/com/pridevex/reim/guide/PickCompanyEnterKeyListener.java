/*
 * Starts a company search when Enter is released in the search box. It acts on the up event only,
 * so each press searches once, and returns false so the key still reaches the view's default
 * handling.
 */
package com.pridevex.reim.guide;

import android.view.KeyEvent;
import android.view.View;

class PickCompanyEnterKeyListener implements View.OnKeyListener
{
    final PickCompanyActivity activity;
    
    PickCompanyEnterKeyListener(PickCompanyActivity _activity)
    {
        activity = _activity;
    }
    
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        if (event.getAction() != KeyEvent.ACTION_UP)
            return false;
        if (keyCode == KeyEvent.KEYCODE_ENTER)
            activity.searchCompanies();
        return false;
    }
}
