/*
 * Runs the vendor search in PickVendorActivity when enter is released, and consumes that key
 * event.
 */
package com.pridevex.reim.item;

import android.view.KeyEvent;
import android.view.View;

/** The enter key of the vendor search field runs the search. */
class VendorKeyListener implements View.OnKeyListener
{
    final PickVendorActivity activity;

    VendorKeyListener(PickVendorActivity activity)
    {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Matching only ACTION_UP makes one press search once rather than on both down and up.
        // Other keys return false to the field.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
        {
            activity.onSearchConfirm();
            return true;
        }
        return false;
    }
}
