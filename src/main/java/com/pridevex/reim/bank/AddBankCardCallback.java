package com.pridevex.reim.bank;

import android.content.Intent;

import classes.model.BankAccount;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.bank.AddBankCardResponse;

/**
 * Saved: the card, with its new id, goes back to the caller under "account"; the editor's
 * save of a card with no id yet comes here too (CreateAccountCallback).
 */
class AddBankCardCallback extends AbstractCallback<AddBankCardResponse>
{
    final BaseActivity activity;
    final BankAccount account;

    AddBankCardCallback(AddBankCardActivity activity)
    {
        this(activity, activity.account);
    }

    AddBankCardCallback(BaseActivity activity, BankAccount account)
    {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onSuccess(AddBankCardResponse response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            account.setId(response.getID());
            Intent intent = new Intent();
            intent.putExtra("account", account);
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
