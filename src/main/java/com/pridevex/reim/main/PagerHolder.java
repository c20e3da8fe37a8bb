package com.pridevex.reim.main;

import android.widget.TextView;

import com.pridevex.reim.R;

/**
 * The main pager with its tabs and the title that shows the user's name.
 */
class PagerHolder
{
    final MainActivity activity;

    PagerHolder(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Callers may run off the UI thread, so the text is set there.
     */
    void setUserName(final String name)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ((TextView) activity.findViewById(R.id.titleTextView)).setText(name);
            }
        });
    }

    void setCurrentIndex(int index)
    {
        activity.pager.setCurrentItem(index, false);
        for (int i = 0; i < activity.tabs.size(); i++)
        {
            activity.tabs.get(i).setIconAlpha(i == index ? 1 : 0);
        }
    }

    /**
     * Reloads the page on show.
     */
    void refresh()
    {
        int index = activity.pager.getCurrentItem();
        if (index == 0)
        {
            activity.refreshHome();
        }
        else if (index == 1)
        {
            activity.refreshReports(true);
        }
        else if (index == 3)
        {
            activity.refreshMe(true);
        }
    }
}
