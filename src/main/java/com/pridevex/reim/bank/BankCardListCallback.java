/*
 * Handles the reply to the card-list request made from AddBankCardActivity. onFinish closes the
 * progress dialog.
 */
package com.pridevex.reim.bank;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.bank.BankCardListResponse;

/**
 * The user's cards are known: a first card starts out as the default one.
 */
class BankCardListCallback extends AbstractCallback<BankCardListResponse>
{
    final AddBankCardActivity activity;

    BankCardListCallback(AddBankCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BankCardListResponse response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            // Only a successful status sets loaded. A failed reply leaves the flag and the toggle
            // as they were.
            activity.loaded = true;
            activity.defaultImageView.setSelected(response.getBankAccounts().isEmpty());
        }
    }

    @Override
    public void onFinish()
    {
        activity.dismissProgressDialog();
    }
}
