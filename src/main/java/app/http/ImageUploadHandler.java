/*
 * Handles the reply to one image upload. On success the server's image id and URL are set on the
 * image and it is saved, and failures are only logged.
 */
package app.http;

import app.api.data.ImageResult;

import classes.model.ImageIdUtils;

import classes.utils.DataManager;
import classes.utils.Logger;

final class ImageUploadHandler implements ResponseCallback {

    final ImageIdUtils image;
    final EventListener callback;

    ImageUploadHandler(ImageIdUtils model, EventListener cb) {
        image = model;
        callback = cb;
    }

    @Override
    public void onResult(Object response) {
        ImageResult result = new ImageResult(response);

        if (result.isSuccess()) {
            Logger.log("upload image：local id " + image.getLocalId() + " *Succeed*");

            image.setImageId(result.getImageId());
            image.setImageUrl(result.getImageUrl());
            DataManager.getInstance().saveImage(image);
        } else {
            Logger.log("upload image：local id " + image.getLocalId() + " *Failed*");
        }

        // Called on failure too, so a failed image still counts toward completion; onImagesDone
        // runs only when imageDone returns true.
        if (PendingTracker.imageDone()) {
            PendingTracker.onImagesDone(callback);
        }
    }
}
