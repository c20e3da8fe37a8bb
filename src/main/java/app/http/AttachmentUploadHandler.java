/*
 * Handles the reply to one attachment upload. On success it copies the server's attachment id and
 * URL onto the attachment and saves it, and on failure it only logs. Every reply then lowers the
 * shared pending count in PendingTracker.
 */
package app.http;

import app.api.data.AttachmentResult;

import classes.model.Attachment;

import classes.utils.DataManager;
import classes.utils.Logger;

final class AttachmentUploadHandler implements ResponseCallback {

    final Attachment attachment;
    final EventListener callback;

    AttachmentUploadHandler(Attachment att, EventListener cb) {
        attachment = att;
        callback = cb;
    }

    @Override
    public void onResult(Object response) {
        AttachmentResult result = new AttachmentResult(response);

        if (result.isSuccess()) {
            Logger.log("upload attachment：local id " + attachment.getProgress() + " *Succeed*");

            attachment.setId(result.getAttachmentId());
            attachment.setUrl(result.getAttachmentUrl());
            DataManager.getInstance().saveAttachment(attachment);
        } else {
            Logger.log("upload attachment：local id " + attachment.getProgress() + " *Failed*");
        }

        // Decremented on failure too, so the reply that reaches zero runs onAttachmentsDone and
        // the batch still finishes when some uploads failed.
        PendingTracker.attachmentsPending--;
        if (PendingTracker.attachmentsPending == 0) {
            PendingTracker.onAttachmentsDone(callback);
        }
    }
}
