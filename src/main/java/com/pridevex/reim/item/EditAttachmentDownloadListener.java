/*
 * Reacts to the end of one attachment download started from the edit screen; the pending,
 * progress, block, pause and warn callbacks do nothing. On success it records the target path on
 * the attachment and stores it through the activity's shared database manager. On error it removes
 * any partial file and shows a toast naming the attachment.
 */
package com.pridevex.reim.item;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

import classes.model.Attachment;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

class EditAttachmentDownloadListener extends FileDownloadListener
{
    final EditItemActivity activity;

    final Attachment attachment;
    final String path;

    EditAttachmentDownloadListener(EditItemActivity activity, Attachment attachment, String path)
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
        // When fromType is 4 the attachment is saved with updateOthersAttachment; in every other
        // case it is saved with updateAttachment.
        if (activity.fromType != 4)
            EditItemActivity.dbManager.updateAttachment(attachment);
        else
            EditItemActivity.dbManager.updateOthersAttachment(attachment);
    }

    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes)
    {

    }

    protected void error(BaseDownloadTask task, Throwable ex)
    {
        // Any file left at the path after a failed download is deleted before the message appears.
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
