package com.pridevex.reim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pridevex.reim.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): runs the app in its host, Robolectric, against the server
 * stand-in. It launches SplashActivity, lets the main looper run and prints each activity the app
 * starts, launching it in turn. Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void run() throws Exception
    {
        AppRunner.startServer();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("reached " + activity.getClass().getName());
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil)
        {
            AppRunner.idle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null)
            {
                Thread.sleep(100);
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("reached " + activity.getClass().getName());
            quietUntil = System.currentTimeMillis() + 5000;
        }
        AppRunner.stopServer();
    }
}
