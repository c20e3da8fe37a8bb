package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import classes.widget.LoadingDialog;

class ContactListRefreshRunnable implements Runnable {
    final ContactsActivity activity;

    ContactListRefreshRunnable(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        activity.holder.hint.setText(R.string.item_select_hint);
        // Selected contacts are added before the rest so they appear first. Selection is enabled
        // before the single notify redraws the list.
        activity.holder.adapter.addItems(activity.holder.selectedList);
        activity.holder.adapter.addItems(activity.holder.contactList);
        activity.holder.adapter.setSelectable(true);
        activity.holder.adapter.notifyDataSetChanged();
    }
}
