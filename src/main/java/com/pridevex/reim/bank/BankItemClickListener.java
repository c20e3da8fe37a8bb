package com.pridevex.reim.bank;

import android.view.View;
import android.widget.AdapterView;

/**
 * A bank row returns that bank; the shortcut header has its own clicks.
 */
class BankItemClickListener implements AdapterView.OnItemClickListener
{
    final PickBankActivity activity;

    BankItemClickListener(PickBankActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Object bank = activity.adapter.getItem(position);
        if (bank instanceof String)
            activity.returnBank((String) bank);
    }
}
