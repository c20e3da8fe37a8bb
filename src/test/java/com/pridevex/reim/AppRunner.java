package com.pridevex.reim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.http.ServerEnvironment;
import classes.widget.LoadingDialog;
import stubs.ReimServer;

/**
 * Runs the app's screens against the server stand-in: starts it, lets the main looper and the
 * request threads run, and launches the activities the app starts.
 */
public final class AppRunner
{
    private AppRunner()
    {
    }

    /**
     * Starts the stand-in and forgets the stores of the last test: Robolectric gives each test a
     * new Application, which the app's singletons would otherwise outlive.
     */
    public static void startServer() throws Exception
    {
        resetStores();
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, ReimServer.start());
    }

    public static void resetStores() throws Exception
    {
        for (String[] field : new String[][]{{"classes.utils.AppSession", "instance"},
                {"classes.utils.DataManager", "instance"}, {"classes.utils.DataManager", "helper"}})
        {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // nor does a sync that the last test left running hold up this one's
        app.http.PendingTracker.itemsPending = app.http.PendingTracker.reportsPending = 0;
        app.http.PendingTracker.imagesPending = app.http.PendingTracker.attachmentsPending = 0;
        app.http.PendingTracker.syncing = app.http.PendingTracker.pending = false;
    }

    /**
     * Lets the requests still on their way finish first, so none of them reaches the next test: no
     * request thread may run for 200 ms in a row, as a thread just started shows no frame yet.
     */
    public static void stopServer()
    {
        long[] quietSince = {System.currentTimeMillis()};
        waitFor(() -> {
            if (Thread.getAllStackTraces().values().stream().anyMatch(stack ->
                    Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals("app.http.RequestTask"))))
            {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] >= 200;
        });
        ReimServer.stop();
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY);
    }

    /** Points the app at a port of this machine where nothing listens, so its requests fail as with no server; returns the base URL to put back. */
    public static String serverUnreachable() throws IOException
    {
        String url = System.getProperty(ServerEnvironment.BASE_URL_PROPERTY);
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort());
        }
        return url;
    }

    /** Runs the main looper (advancing its clock) until the condition holds, at most 30 s of real time, so a busy machine passes too. */
    public static void waitFor(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("condition not met in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits, as a user does, until the app's loading dialog has closed: while it shows, it takes the screen's taps. */
    public static void waitForLoading()
    {
        waitFor(() -> {
            try
            {
                Field field = LoadingDialog.class.getDeclaredField("dialog");
                field.setAccessible(true);
                Dialog dialog = (Dialog) field.get(null);
                return dialog == null || !dialog.isShowing();
            }
            catch (ReflectiveOperationException e)
            {
                throw new AssertionError(e);
            }
        });
    }

    /** A finger's tap at the centre of a laid-out view, dispatched to its screen's window as a touch reaches it. */
    public static void touch(Activity activity, View view)
    {
        assertTrue(view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the looper for the given time of the app's clock. */
    public static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the app to start an activity of the given type and launches it. */
    public static <T extends Activity> T next(Class<T> type)
    {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
