/*
 * Click handler for one header shortcut in PickBankActivity.initBankList; it returns the
 * R.string.pick_bank_cmb text through returnBank.
 */
package com.pridevex.reim.bank;

import android.view.View;

import com.pridevex.reim.R;

class PickBankActivity$9 implements View.OnClickListener {
    final PickBankActivity activity;

    PickBankActivity$9(PickBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnBank(activity.getString(R.string.pick_bank_cmb));
    }
}
