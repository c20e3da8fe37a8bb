/*
 * Builds WelcomeActivity directly and checks its two buttons: sign-in starts StartActivity at
 * once, while offline use marks the session offline and later starts MainActivity. setUp clears
 * user data through SplashJobTest.freshApp so no saved session changes where offline use leads.
 */
package com.pridevex.reim.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridevex.reim.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pridevex.reim.R;

import classes.utils.AppSession;

/** WelcomeActivity (another version's first screen, which nothing starts), started as its code expects. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobTest
{
    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void signInOpensStartAndOfflineUseOpensMain() throws Exception
    {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.signInButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the later wait only sees
        // activities started after this point.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());

        welcome.findViewById(R.id.offlineUseText).performClick();
        // The offline flag is set synchronously by the tap, before MainActivity is started.
        assertTrue(AppSession.getInstance().isOffline());
        final Intent[] main = new Intent[1];
        // MainActivity is started asynchronously, so this polls for it, and its class is compared
        // by name.
        AppRunner.waitFor(() -> (main[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.pridevex.reim.main.MainActivity", main[0].getComponent().getClassName());
    }
}
