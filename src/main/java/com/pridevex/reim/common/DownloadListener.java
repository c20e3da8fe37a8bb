/*
 * Handles the download callbacks for the update package saved at path. Progress goes to
 * UpdateActivity as a percentage. On completion the notification is cancelled and the system
 * package installer is opened on the file. On error the notification is cancelled and the partial
 * file is deleted. pending, paused and warn do nothing.
 */
package com.pridevex.reim.common;

import android.content.Intent;
import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

/**
 * Shows the update download in the notification and opens the installer once the package is in.
 */
class DownloadListener extends FileDownloadListener
{
    final UpdateActivity activity;
    final String path;

    DownloadListener(UpdateActivity activity, String path)
    {
        this.activity = activity;
        this.path = path;
    }

    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
        // totalBytes can be zero or negative while the length is still unknown. Skipping those
        // values avoids dividing by zero.
        if (totalBytes > 0)
        {
            // The multiply is done in long so that soFarBytes * 100 cannot overflow int for files
            // over about 21 MB. For example, 5,000,000 of 20,000,000 bytes gives 25.
            activity.updateDownloadProgress((int) (soFarBytes * 100L / totalBytes));
        }
    }

    protected void completed(BaseDownloadTask task)
    {
        activity.cancelDownloadNotification();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the installer is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
    }

    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void error(BaseDownloadTask task, Throwable e)
    {
        activity.cancelDownloadNotification();
        // Deleting the file means no partial package is left at path.
        new File(path).delete();
    }

    protected void warn(BaseDownloadTask task)
    {
    }
}
