/*
 * Reacts to the end of an attachment download started from the show-item screen; pending,
 * progress, block, pause and warn do nothing. A completed download records its path on the
 * attachment and stores it in the database. A failed one deletes any file left at the path and
 * shows a toast naming the attachment.
 */
package com.pridevex.reim.item;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

import classes.model.Attachment;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

class ShowAttachmentDownloadListener extends FileDownloadListener
{
    final ShowItemActivity activity;

    final Attachment attachment;
    final String path;

    ShowAttachmentDownloadListener(ShowItemActivity activity, Attachment attachment, String path)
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

    protected void blockComplete(BaseDownloadTask task)
    {

    }

    protected void completed(BaseDownloadTask task)
    {
        attachment.setPath(path);
        // When isOwnItem is set, the attachment is saved with updateAttachment; otherwise it is
        // saved with updateOthersAttachment.
        if (activity.isOwnItem)
            activity.dbManager.updateAttachment(attachment);
        else
            activity.dbManager.updateOthersAttachment(attachment);
    }

    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {

    }

    protected void error(BaseDownloadTask task, Throwable ex)
    {
        File file = new File(path);
        if (file.exists())
            file.delete();
        String message = String.format(activity.getString(R.string.error_download_file), attachment.getFilename());
        UiUtils.showToast(activity, message);
    }

    protected void warn(BaseDownloadTask task)
    {

    }
}
