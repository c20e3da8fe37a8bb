/*
 * Maps a touch on the index bar to a letter by dividing the touch's y by the fixed row height. It
 * shows that letter in the activity's central text view and, if the adapter has a section for it,
 * jumps the list to that section's first row. The letter stays visible until the finger lifts.
 */
package com.pridevex.reim.item;

import android.view.MotionEvent;
import android.view.View;

/** Touching a letter of the index bar shows it in the middle and scrolls the list to its section. */
class IndexTouchListener implements View.OnTouchListener
{
    final PickLocationActivity activity;
    final int itemHeight;

    IndexTouchListener(PickLocationActivity activity, int itemHeight)
    {
        this.activity = activity;
        this.itemHeight = itemHeight;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        // Integer division picks the row: with itemHeight 30, a y of 95 gives index 3.
        int index = (int) event.getY() / itemHeight;
        if (index > -1 && index < PickLocationActivity.indexLetters.length)
        {
            String key = PickLocationActivity.indexLetters[index];
            activity.centralTextView.setVisibility(View.VISIBLE);
            activity.centralTextView.setText(key);
            Integer position = activity.locationAdapter.getSectionPositions().get(key);
            if (position != null)
            {
                activity.locationListView.setSelection(position);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            activity.centralTextView.setVisibility(View.INVISIBLE);
        }
        // Returning true consumes the down event, so the move and up events of the same gesture
        // keep coming here.
        return true;
    }
}
