/*
 * Runs on the UI thread once historyList is filled. Unless the activity is finishing, it closes
 * the loading dialog and shows the modify-history text when there is any history.
 */
package com.pridevex.reim.item;

import android.view.View;

import classes.widget.LoadingDialog;

class LoadHistoryRunnable implements Runnable
{
    final LoadHistoryCallback parent;

    LoadHistoryRunnable(LoadHistoryCallback parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        if (!parent.activity.isFinishing())
        {
            LoadingDialog.dismiss();
            if (!parent.activity.historyList.isEmpty())
                parent.activity.modifyHistoryTextView.setVisibility(View.VISIBLE);
        }
    }
}
