package com.pridevex.reim.report;

import app.api.data.AttachmentResult;
import app.http.ResponseCallback;
import classes.model.Attachment;
import classes.utils.Logger;

/**
 * Handles the reply to uploading one attachment. On success it stores the server info, saves the
 * attachment and counts down the activity's attachment counters. When all attachments are done it
 * moves on to syncItems; otherwise, once no replies are awaited, it posts the runnable that ends
 * the wait. A failure posts the failure runnable.
 */
class UploadAttachmentCallback implements ResponseCallback {

	final EditReportActivity activity;
	final Attachment attachment;

	UploadAttachmentCallback(EditReportActivity activity,
			Attachment attachment) {
		this.activity = activity;
		this.attachment = attachment;
	}

	public void onResult(Object obj) {
		AttachmentResult result = new AttachmentResult(obj);
		if (result.isSucceed()) {
			Logger.println((new StringBuilder("upload attachment\uff1alocal id "))
					.append(attachment.getLocalId()).append(" *Succeed*").toString());
			attachment.setServerInfo(result.getAttachmentId());
			attachment.setServerInfo(result.getAttachmentUrl());
			activity.dbManager.updateAttachment(attachment);
			activity.attachmentTaskCount--;
			activity.attachmentRemainingCount--;
			// Only both counters reaching zero, meaning every upload succeeded, leads to
			// syncItems. For example, with 2 uploads where one fails, the last success leaves 0
			// and 1 and posts the success runnable.
			if ((activity.attachmentTaskCount != 0) || (activity.attachmentRemainingCount != 0)) {
				if (activity.attachmentTaskCount == 0) {
					activity.runOnUiThread(new UploadAttachmentSuccessRunnable(
							this));
				}
			} else {
				activity.syncItems();
			}

		} else {
			Logger.println((new StringBuilder("upload attachment\uff1alocal id "))
					.append(attachment.getLocalId()).append(" *Failed*").toString());
			// Only attachmentTaskCount drops here, so attachmentRemainingCount stays above zero
			// for this batch.
			activity.attachmentTaskCount--;
			activity.runOnUiThread(new UploadAttachmentFailureRunnable(this));
		}
	}
}
