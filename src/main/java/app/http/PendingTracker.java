package app.http;

import app.request.general.SyncRequest;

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

    public static boolean isIdle() {
        // a sync runs while both flags are set: its end clears one or the other (the report
        // screens and a failed sync clear syncing, the item screens clear pending)
        return !(syncing && pending) && !uploading();
    }

    private static boolean uploading() {
        return itemsPending + reportsPending + imagesPending + attachmentsPending > 0;
    }

    /**
     * Starts a sync: once the uploads out are done, fetches the server's changes since the last
     * sync; listener runs when they are stored. A failed fetch clears syncing.
     */
    public static void addSyncListener(final EventListener listener) {
        pending = true;
        onImagesDone(new EventListener() {
            @Override
            public void onEvent() {
                new SyncRequest(DataManager.getInstance().getLastSyncTime())
                        .apply(new SyncItemsHandler(AppSession.getInstance().getUserId(), listener));
            }
        });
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

    public static void addResetListener(EventListener listener) {
        addListener(listener);
    }

    /* Upload stages: images, attachments, items, then reports; each goes on when the next is clear. */

    public static void onImagesDone(EventListener callback) {
        if (attachmentsPending == 0)
            onAttachmentsDone(callback);
    }

    public static void onAttachmentsDone(EventListener callback) {
        if (itemsPending == 0)
            onItemsDone(callback);
    }

    public static void onItemsDone(EventListener callback) {
        if (reportsPending != 0)
            return;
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
