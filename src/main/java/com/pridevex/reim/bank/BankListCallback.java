/*
 * On a successful reply, merges the bank names from the user's existing cards into
 * PickBankActivity.banks and refilters so the list shows them. onFinish stops both the progress
 * dialog and the pull-to-refresh spinner.
 */
package com.pridevex.reim.bank;

import classes.model.BankAccount;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.bank.BankCardListResponse;

/**
 * Adds the banks of the user's own cards that the list lacks, then redraws it.
 */
class BankListCallback extends AbstractCallback<BankCardListResponse>
{
    final PickBankActivity activity;

    BankListCallback(PickBankActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BankCardListResponse response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            for (BankAccount account : response.getBankAccounts())
            {
                // Empty names are skipped, and the contains check keeps each name once, so a
                // second refresh adds no duplicates.
                if (!account.getBankName().isEmpty() && !activity.banks.contains(account.getBankName()))
                    activity.banks.add(account.getBankName());
            }
            activity.filterBanks();
        }
    }

    @Override
    public void onFinish()
    {
        activity.dismissProgressDialog();
        activity.refreshLayout.setRefreshing(false);
    }
}
