/*
 * Looks up the first six digits of the card number in activity.bankNames. A match is written into
 * both the account and the bank label, and the label is recoloured.
 */
package com.pridevex.reim.bank;

import android.text.Editable;
import android.text.TextWatcher;

import classes.utils.ToastUtils;

import com.pridevex.reim.R;

/**
 * Fills in the bank from the first six digits of the card number, when they name a known bank.
 */
class CardNumberWatcher implements TextWatcher
{
    final AddBankCardActivity activity;

    CardNumberWatcher(AddBankCardActivity activity)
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
        // Spaces are removed first, so grouped input such as "1234 56" becomes "123456" and counts
        // as six digits.
        String number = s.toString().replace(" ", "");
        String bank = number.length() >= 6 ? activity.bankNames.get(number.substring(0, 6)) : null;
        // With no match, or fewer than six digits, the bank already chosen stays. Shortening the
        // number does not clear it.
        if (bank != null)
        {
            activity.account.setBankName(bank);
            activity.bankNameTextView.setText(bank);
            activity.bankNameTextView.setTextColor(ToastUtils.getColor(R.color.major_dark));
        }
    }
}
