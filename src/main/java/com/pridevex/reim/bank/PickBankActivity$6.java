/*
 * Click handler for one header shortcut in PickBankActivity.initBankList; it returns the
 * R.string.pick_bank_ccb text through returnBank.
 */
package com.pridevex.reim.bank;

import android.view.View;

import com.pridevex.reim.R;

class PickBankActivity$6 implements View.OnClickListener {
    final PickBankActivity activity;

    PickBankActivity$6(PickBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnBank(activity.getString(R.string.pick_bank_ccb));
    }
}
