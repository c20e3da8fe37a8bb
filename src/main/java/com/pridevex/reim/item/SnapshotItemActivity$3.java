/*
 * Opens a tapped attachment in another app. The listener keeps the attachment's index, and on
 * click it sends a VIEW intent with the downloaded file's Uri and MIME type.
 */
package com.pridevex.reim.item;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import classes.model.Attachment;
import classes.utils.ToastUtils;

import java.io.File;

class SnapshotItemActivity$3 implements View.OnClickListener {
    final int position;
    final SnapshotItemActivity activity;

    SnapshotItemActivity$3(SnapshotItemActivity snapshotItemActivity, int i) {
        this.activity = snapshotItemActivity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Attachment attachment = (Attachment) this.activity.item.getAttachmentList().get(this.position);
        // An attachment that is not yet downloaded ignores the tap.
        if (attachment.isDownloaded()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(attachment.getLocalPath())), attachment.getMimeType());
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(this.activity.getActivity(), attachment.getOpenFailedHint());
            }
        }
    }
}
