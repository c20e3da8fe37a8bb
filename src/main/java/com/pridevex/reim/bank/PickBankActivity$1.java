/*
 * Click handler for the back arrow set in PickBankActivity.initViews; it calls the activity's
 * goBack.
 */
package com.pridevex.reim.bank;

import android.view.View;

class PickBankActivity$1 implements View.OnClickListener {
    final PickBankActivity activity;

    PickBankActivity$1(PickBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
