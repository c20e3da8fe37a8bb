/*
 * Back-arrow click handler set by ShowBankCardActivity.populateViews; it leaves that screen
 * through goBack.
 */
package com.pridevex.reim.bank;

import android.view.View;

class ShowBankCardActivity$1 implements View.OnClickListener {
    final ShowBankCardActivity activity;

    ShowBankCardActivity$1(ShowBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
