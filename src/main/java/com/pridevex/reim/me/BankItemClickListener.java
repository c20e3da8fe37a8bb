package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;

/**
 * A tap on a card opens it in BankActivity for editing.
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
        Intent intent = new Intent(activity, BankActivity.class);
        intent.putExtra("account", activity.banks.get(position));
        UiUtils.startActivity(activity, intent);
    }
}
