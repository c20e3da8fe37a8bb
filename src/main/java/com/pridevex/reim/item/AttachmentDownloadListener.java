/*
 * Receives the events of one FileDownloader task for an attachment; only completion and error do
 * anything, and the other events are left empty.
 */
package com.pridevex.reim.item;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

import classes.model.Attachment;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

/**
 * An attachment of SnapshotItemActivity downloaded to path: the attachment keeps the path; on an
 * error the partial file goes and a toast names the file.
 */
class AttachmentDownloadListener extends FileDownloadListener
{
    final SnapshotItemActivity activity;
    final Attachment attachment;
    final String path;

    AttachmentDownloadListener(SnapshotItemActivity activity, Attachment attachment, String path)
    {
        this.activity = activity;
        this.attachment = attachment;
        this.path = path;
    }

    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void completed(BaseDownloadTask task)
    {
        // The path is recorded only on completion, so a failed download leaves the attachment
        // without one.
        attachment.setPath(path);
    }

    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {
    }

    protected void error(BaseDownloadTask task, Throwable ex)
    {
        // The result of delete is ignored, so a file that was never created does not stop the
        // toast.
        new File(path).delete();
        // The error string is a format that takes the attachment's file name as its argument.
        UiUtils.showToast(activity, String.format(activity.getString(R.string.error_download_file), attachment.getFilename()));
    }

    protected void warn(BaseDownloadTask task)
    {
    }
}
