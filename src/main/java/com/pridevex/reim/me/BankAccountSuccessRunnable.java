/*
 * When run after a successful save, closes the loading dialog, confirms with a toast and then
 * closes BankActivity.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * The card is saved: BankActivity closes.
 */
class BankAccountSuccessRunnable implements Runnable
{
    final BankActivity activity;

    BankAccountSuccessRunnable(BankAccountCallback callback)
    {
        this(callback.activity);
    }

    BankAccountSuccessRunnable(BankActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(activity, R.string.succeed_in_saving_account);
        // Called after the toast, so the confirmation is issued while the activity is still the
        // screen shown.
        activity.closeActivity();
    }
}
