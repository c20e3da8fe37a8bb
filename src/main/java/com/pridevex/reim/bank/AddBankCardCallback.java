package com.pridevex.reim.bank;

import android.content.Intent;

import classes.model.BankAccount;
import classes.utils.DataManager;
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
    /** Whose card the form added; the editor's save (CreateAccountCallback) leaves it at -1. */
    int userId = -1;

    AddBankCardCallback(AddBankCardActivity activity)
    {
        this(activity, activity.account);
        userId = activity.userId;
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
            // the signed-in user's own card is kept as the me page's bank screen keeps one
            if (userId == DataManager.getInstance().getCurrentUserId())
            {
                DataManager.getInstance().insertBankAccount(account, userId);
                if (account.isDefault())
                    DataManager.getInstance().setDefaultBankAccount(userId, account.getServerId());
            }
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
