/*
 * Completes the deletion of the card chosen by a long press in BanksActivity. On success, the card
 * is removed from bankManager by its id before switching to the UI thread, where the loading
 * dialog closes and the list is refreshed. On failure, only an error toast is shown.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;

import app.api.result.VoidResult;
import app.http.ResponseCallback;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * Drops the deleted card from the local list once the server has deleted it.
 */
class DeleteBankCallback implements ResponseCallback
{
    final BanksActivity activity;

    DeleteBankCallback(BanksActivity activity)
    {
        this.activity = activity;
    }

    public void onResult(Object object)
    {
        final VoidResult result = new VoidResult(object);
        if (result.isSuccess())
        {
            // selectedBank is read when the reply arrives, not when the request was sent. It must
            // therefore still be the card the delete was sent for; another long press in between
            // would change it.
            activity.bankManager.deleteBankAccount(activity.selectedBank.getId());
        }
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                LoadingDialog.dismiss();
                if (!result.isSuccess())
                {
                    UiUtils.showToast(activity, R.string.failed_to_delete_bank_account, result.getErrorMessage());
                    return;
                }
                UiUtils.showToast(activity, R.string.succeed_in_deleting_bank_account);
                // Reached only on success, after the local removal above has already happened.
                activity.refreshBanks();
            }
        });
    }
}
