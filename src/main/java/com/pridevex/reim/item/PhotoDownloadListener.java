/*
 * Receives the download callbacks for one photo, and only completion and error act. On completion
 * the photo's local path is set and, if the photo then yields a bitmap, that bitmap replaces what
 * the image view showed. On error the file at path is deleted.
 */
package com.pridevex.reim.item;

import android.widget.ImageView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

import classes.model.Photo;

/**
 * A photo of SnapshotItemActivity downloaded to path: the photo keeps the path and its image view
 * shows it in place of the placeholder.
 */
class PhotoDownloadListener extends FileDownloadListener
{
    final SnapshotItemActivity activity;
    final Photo photo;
    final String path;
    final ImageView imageView;

    PhotoDownloadListener(SnapshotItemActivity activity, Photo photo, String path, ImageView imageView)
    {
        this.activity = activity;
        this.photo = photo;
        this.path = path;
        this.imageView = imageView;
    }

    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void completed(BaseDownloadTask task)
    {
        photo.setLocalPath(path);
        if (photo.getBitmap() != null)
            imageView.setImageBitmap(photo.getBitmap());
    }

    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void error(BaseDownloadTask task, Throwable ex)
    {
        // Removes whatever was written to path; the photo's local path is never set in this case.
        new File(path).delete();
    }

    protected void warn(BaseDownloadTask task)
    {
    }
}
