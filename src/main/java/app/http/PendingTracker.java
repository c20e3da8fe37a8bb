package app.http;

import app.flow.request.ReportSaveRequest;
import app.request.general.AttachmentRequest;
import app.request.general.ImagesRequest;
import app.request.general.SyncRequest;
import app.request.item.ItemUpdateRequest;
import app.request.item.ItemUploadRequest;

import classes.model.Attachment;
import classes.model.ImageIdUtils;
import classes.model.Report;
import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the sync: uploads still out (counted down by the upload handlers), the
 * syncing/pending flags, and listeners that wait for the uploads to end.
 */
public class PendingTracker {

    public static int itemsPending;
    public static int reportsPending;
    public static int imagesPending;
    public static int attachmentsPending;

    public static boolean syncing;
    public static boolean pending;
    public static boolean isPending;

    private static final List<EventListener> listeners = new ArrayList<>();
    // the items the sync uploads, kept from its first stage to its item stage
    private static List<ReportItem> items = new ArrayList<>();

    public static boolean isIdle() {
        // a sync runs while both flags are set: its end clears one or the other (the report
        // screens and a failed sync clear syncing, the item screens clear pending)
        return !(syncing && pending) && !uploading();
    }

    private static boolean uploading() {
        return itemsPending + reportsPending + imagesPending + attachmentsPending > 0;
    }

    /**
     * Starts a sync: uploads what the server lacks of the user's (images, attachments, items, then
     * reports), then fetches the server's changes since the last sync; listener runs when they are
     * stored. A failed fetch clears syncing.
     */
    public static void addSyncListener(final EventListener listener) {
        pending = true;
        EventListener fetch = new EventListener() {
            @Override
            public void onEvent() {
                new SyncRequest(DataManager.getInstance().getLastSyncTime())
                        .apply(new SyncItemsHandler(AppSession.getInstance().getUserId(), listener));
            }
        };
        items = DataManager.getInstance().getUnsyncedItems(AppSession.getInstance().getUserId());
        List<ImageIdUtils> images = new ArrayList<>();
        for (ReportItem item : items)
            for (ImageIdUtils image : item.getImages())
                if (image.getServerId() <= 0)
                    images.add(image);
        imagesPending = images.size();
        for (ImageIdUtils image : images)
            new ImagesRequest(image.getLocalPath(), 0).apply(new ImageUploadHandler(image, fetch));
        if (images.isEmpty())
            onImagesDone(fetch);
    }

    /**
     * Runs listener when no upload is out, at once if none is.
     */
    public static synchronized void addListener(EventListener listener) {
        if (uploading())
            listeners.add(listener);
        else
            listener.onEvent();
    }

    /** Counts one answered image upload down under the listeners' lock; true for the last one. */
    static synchronized boolean imageDone() {
        return --imagesPending == 0;
    }

    /** Counts one answered item upload (new or changed) down under the same lock; true for the last one. */
    static synchronized boolean itemDone() {
        return --itemsPending == 0;
    }

    public static void addResetListener(EventListener listener) {
        addListener(listener);
    }

    /*
     * Upload stages: images, attachments, items, then reports; each sends the next one's uploads
     * when none of them is out, and goes on at once when there are none.
     */

    public static void onImagesDone(EventListener callback) {
        if (attachmentsPending != 0)
            return;
        List<Attachment> attachments = new ArrayList<>();
        for (ReportItem item : items)
            for (Attachment attachment : item.getAttachments())
                if (attachment.isUnsaved())
                    attachments.add(attachment);
        attachmentsPending = attachments.size();
        for (Attachment attachment : attachments)
            new AttachmentRequest(attachment).apply(new AttachmentUploadHandler(attachment, callback));
        if (attachments.isEmpty())
            onAttachmentsDone(callback);
    }

    public static void onAttachmentsDone(EventListener callback) {
        if (itemsPending != 0)
            return;
        itemsPending = items.size();
        for (ReportItem item : items) {
            if (item.getServerID() > 0)
                new ItemUpdateRequest(item).apply(new ModifyItemHandler(item, callback));
            else
                new ItemUploadRequest(item).apply(new CreateItemHandler(item, callback));
        }
        if (items.isEmpty())
            onItemsDone(callback);
    }

    public static void onItemsDone(final EventListener callback) {
        if (reportsPending != 0)
            return;
        DataManager manager = DataManager.getInstance();
        List<Report> reports = manager.getUnsyncedReports(AppSession.getInstance().getUserId());
        EventListener done = new EventListener() {
            @Override
            public void onEvent() {
                onReportsDone(callback);
            }
        };
        reportsPending = reports.size();
        for (Report report : reports) {
            ReportSaveRequest request = new ReportSaveRequest(report, manager.getReportItems(report.getLocalId()));
            if (report.getServerId() > 0)
                request.apply(new ModifyReportHandler(report, done));
            else
                request.apply(new CreateReportHandler(report, done));
        }
        if (reports.isEmpty())
            onReportsDone(callback);
    }

    private static void onReportsDone(EventListener callback) {
        List<EventListener> waiting;
        synchronized (PendingTracker.class) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        if (callback != null)
            callback.onEvent();
        for (EventListener listener : waiting)
            listener.onEvent();
    }
}
