/*
 * When run, closes the loading dialog and shows the save-failure text together with the server's
 * error message. BankActivity stays open so the user can correct the card and save again.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;

import app.http.ApiResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * The server refused the card: BankActivity stays open with the server's message.
 */
class BankAccountFailureRunnable implements Runnable
{
    final BankActivity activity;
    final ApiResponse result;

    /**
     * Takes the activity from the callback, so the callback only has to pass itself and the
     * response.
     */
    BankAccountFailureRunnable(BankAccountCallback callback, ApiResponse result)
    {
        this(callback.activity, result);
    }

    BankAccountFailureRunnable(BankActivity activity, ApiResponse result)
    {
        this.activity = activity;
        this.result = result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(activity, R.string.failed_to_save_account, result.getErrorMessage());
    }
}
