/*
 * Touch handler for the letter index sidebar. It maps the touch's y coordinate to a letter, shows
 * that letter large in the central text view and, if the adapter has a section for it, scrolls the
 * list there. Touch down tints the bar blue; touch up makes it transparent again and hides the
 * letter.
 */
package com.pridevex.reim.guide;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class InviteListSideBarTouchListener implements View.OnTouchListener
{
    final InviteListActivity activity;
    final int itemHeight;
    
    InviteListSideBarTouchListener(InviteListActivity _activity,
            int _itemHeight)
    {
        activity = _activity;
        itemHeight = _itemHeight;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        int y = (int) event.getY();
        // Integer division by the row height gives the letter slot; with itemHeight 40, y 95 gives
        // index 2. An index past the last letter is ignored.
        int index = y / itemHeight;
        if (index > -1 && index < InviteListActivity.indexLetters.length)
        {
            String key = InviteListActivity.indexLetters[index];
            activity.centralTextView.setVisibility(View.VISIBLE);
            activity.centralTextView.setText(key);
            // The first letter is drawn at 24sp and every other letter at 30sp.
            activity.centralTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (index == 0) ? 24 : 30);
            if (activity.adapter.getSectionPositions().containsKey(key))
            {
                int pos = activity.adapter.getSectionPositions().get(key);
                // Header views are added because setSelection counts the list's header rows while
                // section positions start at the adapter's first row.
                activity.inviteListView.setSelection(pos + activity.inviteListView.getHeaderViewsCount());
            }
        }

        // Other actions, such as moves, only update the letter above and leave the bar colour as
        // it is.
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            activity.indexLayout.setBackgroundColor(UiUtils.getColor(R.color.common_blue));
            break;
        case MotionEvent.ACTION_UP:
            activity.indexLayout.setBackgroundColor(UiUtils.getColor(android.R.color.transparent));
            activity.centralTextView.setVisibility(View.INVISIBLE);
            break;
        }
        // Returning true consumes the gesture, so the following move and up events keep arriving
        // here.
        return true;
    }
}
