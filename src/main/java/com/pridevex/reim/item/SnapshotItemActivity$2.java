/*
 * Opens the image viewer for a tapped photo. The listener holds the photo's index in the item's
 * photo list. On click it gathers the local paths of every photo that is on the device and starts
 * MultipleImageActivity at the tapped one.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;

import classes.model.Photo;
import classes.utils.ToastUtils;

import com.pridevex.reim.common.MultipleImageActivity;

import java.util.ArrayList;

class SnapshotItemActivity$2 implements View.OnClickListener {
    final int position;
    final SnapshotItemActivity activity;

    SnapshotItemActivity$2(SnapshotItemActivity snapshotItemActivity, int i) {
        this.activity = snapshotItemActivity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // A tap on a photo that has no local file does nothing.
        if (((Photo) this.activity.item.getPhotoList().get(this.position)).hasLocalFile()) {
            ArrayList<String> imageList = new ArrayList();
            for (Photo photo : this.activity.item.getPhotoList()) {
                if (photo.hasLocalFile()) {
                    imageList.add(photo.getLocalPath());
                }
            }
            // The index counts only photos with local files: with photos A (not local), B and C
            // (both local), tapping C at position 2 gives list [B, C] and index 1.
            int index = imageList.indexOf(((Photo) this.activity.item.getPhotoList().get(this.position)).getLocalPath());
            Intent intent = new Intent(this.activity.getActivity(), MultipleImageActivity.class);
            intent.putExtra("imagePath", imageList);
            intent.putExtra("index", index);
            ToastUtils.startActivity(this.activity.getActivity(), intent);
        }
    }
}
