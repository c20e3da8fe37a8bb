package com.pridevex.reim.bank;

import android.content.Intent;

import classes.utils.ToastUtils;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.bank.AddBankCardResponse;

/**
 * Saved: the edited card, with the id the server gave it, goes back under "account".
 */
class CreateAccountCallback extends AbstractCallback<AddBankCardResponse>
{
    final EditBankCardActivity activity;

    CreateAccountCallback(EditBankCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AddBankCardResponse response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            activity.account.setId(response.getID());
            Intent intent = new Intent();
            intent.putExtra("account", activity.account);
            ToastUtils.finishActivityWithResult(activity, intent);
        }
        else
        {
            ToastUtils.showToast(activity, R.string.failed_to_save_account, response.getErrorMessage());
        }
    }

    @Override
    public void onFinish()
    {
        activity.dismissProgressDialog();
    }
}
