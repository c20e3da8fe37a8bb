package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;

/**
 * A tap on a card opens it in BankActivity for editing; when the caller picks an account
 * (pickAccount), the card goes back to it as "account".
 */
class BankItemClickListener implements AdapterView.OnItemClickListener
{
    final BanksActivity activity;

    BankItemClickListener(BanksActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (activity.pickAccount)
        {
            activity.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("account", activity.banks.get(position)));
            activity.closeActivity();
            return;
        }
        Intent intent = new Intent(activity, BankActivity.class);
        intent.putExtra("account", activity.banks.get(position));
        UiUtils.startActivity(activity, intent);
    }
}
