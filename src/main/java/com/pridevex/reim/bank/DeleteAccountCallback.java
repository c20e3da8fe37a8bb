/*
 * Handles the server's reply to deleting a card from EditBankCardActivity. On success it shows a
 * toast and finishes with a result. On failure it shows the server's error message and stays open.
 * onFinish closes the progress dialog.
 */
package com.pridevex.reim.bank;

import android.content.Intent;

import app.api.result.VoidResult;

import classes.utils.ToastUtils;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;

/**
 * Deleted: the caller gets back no account.
 */
class DeleteAccountCallback extends AbstractCallback<VoidResult>
{
    final EditBankCardActivity activity;

    DeleteAccountCallback(EditBankCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VoidResult response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            ToastUtils.showToast(activity, R.string.succeed_in_deleting_bank_account);
            // The result intent has no "account" extra. That lets the caller tell a delete apart
            // from a save, since AddBankCardCallback always puts "account".
            ToastUtils.finishActivityWithResult(activity, new Intent());
        }
        else
        {
            ToastUtils.showToast(activity, R.string.failed_to_delete_bank_account, response.getErrorMessage());
        }
    }

    @Override
    public void onFinish()
    {
        activity.dismissProgressDialog();
    }
}
