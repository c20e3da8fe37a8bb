package com.pridevex.reim.bank;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the bank list as the search text changes; with search text the shortcut header hides.
 */
class BankSearchWatcher implements TextWatcher
{
    final PickBankActivity activity;

    BankSearchWatcher(PickBankActivity activity)
    {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        activity.adapter.setSearching(s.length() > 0);
        activity.filterBanks();
    }
}
