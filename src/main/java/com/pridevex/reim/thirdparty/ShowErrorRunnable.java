package com.pridevex.reim.thirdparty;

import app.booking.parse.NoopLoader;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

/**
 * Closes the loading dialog, adds result's error message to the authority error toast, and stops
 * the list's refresh indicator.
 */
class ShowErrorRunnable implements Runnable
{
    final DidiRequestCallback callback;
    final NoopLoader result;

    ShowErrorRunnable(DidiRequestCallback cb, NoopLoader r)
    {
        callback = cb;
        result = r;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.error_get_authority, result.getErrorMessage());
        callback.activity.expenseListView.stopRefresh();
    }
}
