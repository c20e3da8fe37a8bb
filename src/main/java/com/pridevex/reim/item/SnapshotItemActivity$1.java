/*
 * Click handler for the back arrow that forwards each tap to the activity's goBack.
 */
package com.pridevex.reim.item;

import android.view.View;

class SnapshotItemActivity$1 implements View.OnClickListener {
    final SnapshotItemActivity activity;

    SnapshotItemActivity$1(SnapshotItemActivity snapshotItemActivity) {
        this.activity = snapshotItemActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
