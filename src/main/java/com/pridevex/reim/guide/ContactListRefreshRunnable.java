package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import classes.widget.LoadingDialog;

class ContactListRefreshRunnable implements Runnable {
    final CompanySelectionCallback callback;

    ContactListRefreshRunnable(CompanySelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        callback.activity.tipTextView.setText(R.string.tip_pick_company);
        // The search results replace the list; the cleared choice is cleared in the adapter too
        // before the single notify redraws the list.
        callback.activity.adapter.setCompanies(callback.activity.showList);
        callback.activity.adapter.setSelectedCompany(null);
        callback.activity.adapter.notifyDataSetChanged();
    }
}
