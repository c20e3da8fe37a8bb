/*
 * Runs on the UI thread after a successful company-list load: it closes the loading dialog and,
 * when there is at least one company to show, sets the pick-company tip and hands showList to the
 * adapter.
 */
package com.pridevex.reim.guide;

import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class CompanyListUpdateTask implements Runnable
{
    final CompanyListCallback callback;

    CompanyListUpdateTask(CompanyListCallback _back)
    {
        callback = _back;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        // With an empty list, the tip text and the adapter are left as they were.
        if (!callback.activity.showList.isEmpty())
        {
            callback.activity.tipTextView.setText(R.string.tip_pick_company);

            callback.activity.adapter.setCompanies(callback.activity.showList);
            callback.activity.adapter.notifyDataSetChanged();
        }
    }
}
