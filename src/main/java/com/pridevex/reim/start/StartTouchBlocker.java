/*
 * Consumes every touch on the view it is attached to by always returning true, so no touch event
 * on that view goes on to other handling.
 */
package com.pridevex.reim.start;

import android.view.MotionEvent;
import android.view.View;

class StartTouchBlocker implements View.OnTouchListener
{
    final StartActivity activity;

    StartTouchBlocker(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        return true;
    }
}
