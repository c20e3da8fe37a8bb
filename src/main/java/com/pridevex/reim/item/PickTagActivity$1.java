/*
 * Click listener that sends the owning PickTagActivity back through its goBack method, returning
 * no tag selection.
 */
package com.pridevex.reim.item;

import android.view.View;

class PickTagActivity$1 implements View.OnClickListener
{
    final PickTagActivity activity;

    PickTagActivity$1(PickTagActivity pickTagActivity)
    {
        super();
        activity = pickTagActivity;
    }

    public void onClick(View v)
    {
        activity.goBack();
    }
}
