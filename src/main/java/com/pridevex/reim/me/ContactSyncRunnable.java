/*
 * Shows the result of a contact sync on the UI thread after closing the loading dialog. Success
 * leaves the page, while failure keeps it open and shows an error toast.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import network.response.user.ContactSyncResponse;

class ContactSyncRunnable implements Runnable {

    final ContactSyncCallback callback;
    final ContactSyncResponse response;

    ContactSyncRunnable(ContactSyncCallback callback, ContactSyncResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        if (response.isSuccess()) {
            // The success text depends on isRegistered: true gives the sync-finished text, false
            // gives the invite hint.
            int stringId = response.isRegistered() ? R.string.inform_sync_contacts_finish : R.string.inform_invite_hint;
            UiUtils.showToast(callback.activity, stringId);
            // Only the success branch leaves the page, so after a failure the user can try again
            // from the same screen.
            callback.activity.goBack();
        } else {
            UiUtils.showToast(callback.activity, R.string.failed_to_send_invitation, response.getMessage());
        }
    }
}
