package com.pridevex.reim.report;

import app.api.data.ImageResult;
import app.http.ResponseCallback;
import classes.model.ImageIdUtils;
import classes.utils.Logger;

/**
 * Handles the reply to uploading one image. On success it stores the server id and url, saves the
 * image and counts down the shared image counters. Once every upload has succeeded it moves on to
 * syncItems. A batch that ends with any failure posts a UI runnable instead.
 */
class UploadImageCallback implements ResponseCallback {

	final EditReportActivity activity;
	final ImageIdUtils image;

	UploadImageCallback(EditReportActivity activity, ImageIdUtils imageUtils) {
		this.activity = activity;image = imageUtils;
	}

	public void onResult(Object obj) {
		ImageResult result = new ImageResult(obj);
		if (result.isSucceed()) {
			Logger.println((new StringBuilder("upload image\uff1alocal id ")).append(
					image.getLocalId()).append(" *Succeed*").toString());
			image.setServerId(result.getImageId());
			image.setServerPath(result.getImageUrl());
			activity.dbManager.saveImage(image);
			activity.imageTaskCount -= 1;
			activity.imageRemainingCount -= 1;
			// imageRemainingCount drops only on success; for example, with 3 images and one
			// failure, the last reply leaves 0 and 1, and the success runnable runs.
			if (activity.imageTaskCount == 0 && activity.imageRemainingCount == 0) {
				activity.syncItems();
			} else if (activity.imageTaskCount == 0) {
				activity.runOnUiThread(new UploadImageSuccessRunnable(this));
			}
		} else {
			Logger.println((new StringBuilder("upload image\uff1alocal id ")).append(
					image.getLocalId()).append(" *Failed*").toString());
			// Only the awaited-reply count drops, which keeps syncItems from running after a
			// failed image.
			activity.imageTaskCount -= 1;
			activity.runOnUiThread(new UploadImageFailureRunnable(this));
		}
	}
}
