/*
 * ImageQueryThread posts this runnable to the gallery's Handler, so it runs on the UI thread. It
 * queries the image paths, hands them to the adapter, redraws the grid, and shows the no-image
 * text only when the adapter is empty.
 */
package com.pridevex.reim.common;

import android.view.View;

class UpdateImageListRunnable implements Runnable
{

    final ImageQueryThread imageThread;

    UpdateImageListRunnable(ImageQueryThread imageQueryThread)
    {
        imageThread = imageQueryThread;
    }

    public void run()
    {
        imageThread.activity.adapter.setPaths(imageThread.activity.queryImagePaths());
        imageThread.activity.adapter.notifyDataSetChanged();

        if (imageThread.activity.adapter.isEmpty())
            imageThread.activity.noImageTextView.setVisibility(View.VISIBLE);
        else
            imageThread.activity.noImageTextView.setVisibility(View.GONE);
    }
}
