/*
 * Checks the main screen after a full start from SplashActivity. The pager must hold four pages of
 * fixed types in a fixed order. A server message for the user must make the Me badge visible while
 * the report badge stays gone, and a USD rate must reach DataManager. Tapping each tab must move
 * the pager to that index. A second start of MainActivity must then load an account added in
 * between, and it must open UpdateActivity once the server's latest version is raised.
 */
package com.pridevex.reim.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.common.UpdateActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.http.ServerEnvironment;
import classes.utils.DataManager;
import stubs.ReimServer;

/** J10: the main screen's four pages and its start-up callbacks against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest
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
    public void mainShowsFourPagesBadgesRatesAndUpdate() throws Exception
    {
        // The message is added for the id that rememberUser returns, so it belongs to the
        // signed-in user and is what later shows meBadgeView.
        ReimServer.addMessage(SplashJobTest.rememberUser());
        Robolectric.buildActivity(SplashActivity.class).setup();
        final MainActivity main = AppRunner.next(MainActivity.class);
        assertEquals(4, main.pager.getAdapter().getCount());
        Class<?>[] types = {ItemFragment.class, ReportFragment.class, StatisticsFragment.class, MeFragment.class};
        for (int i = 0; i < 4; i++)
        {
            assertEquals(types[i], main.pages.get(i).getClass());
        }
        AppRunner.waitFor(() -> main.findViewById(R.id.meBadgeView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.reportBadgeView).getVisibility());
        // Compares exactly against the rate the server supplies; the wait ends only once the
        // currency sync has stored it in DataManager.
        AppRunner.waitFor(() -> DataManager.getInstance().getCurrency("USD").getAmount() == 690.0);
        // Lets any loading started by the first sync finish before the tab clicks, so the pager is
        // not moved underneath them.
        AppRunner.waitForLoading();
        // Tabs are tapped from index 3 down to 0; after each click the idle and the loading wait
        // let the page settle before the pager's current item is compared with the tapped index.
        for (int i = 3; i >= 0; i--)
        {
            main.tabs.get(i).performClick();
            AppRunner.idle(500);
            AppRunner.waitForLoading();
            assertEquals(i, main.pager.getCurrentItem());
        }

        // on its next start a colleague who joined meanwhile is loaded, and a newer version is offered
        final int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        ReimServer.setLatestVersion("2.0");
        // A fresh MainActivity repeats the start-up callbacks, which is when the newly added
        // colleague and the raised version are picked up.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRunner.waitFor(() -> DataManager.getInstance().getUser(colleague) != null);
        UpdateActivity update = AppRunner.next(UpdateActivity.class);
        // The offered download URL must begin with the base URL system property that the tests
        // point the app at.
        assertTrue(update.getIntent().getStringExtra("downloadURL").startsWith(System.getProperty(ServerEnvironment.BASE_URL_PROPERTY)));
    }
}
