/*
 * Checks the me page of the main screen: the user's name, the unread count and the company, and
 * that each row starts its screen. openMePage runs the splash screen for a remembered user, moves
 * to MainActivity, waits for the session's current user, taps the me tab and returns the
 * MeFragment's view. openFromMePage and confirm build on this and are reused by the profile and
 * password tests.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import classes.utils.AppSession;
import classes.widget.dialog.TrialDialog;
import stubs.ReimServer;

/** The me page of the main screen: the user, the unread count and a row for each me screen. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobTest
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

    /** Starts the app for a remembered user and shows the me page once the profile is in. */
    static View openMePage()
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppRunner.next(MainActivity.class);
        // Waiting here means the page is read only after the user has been loaded into the
        // session.
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUser() != null);
        main.findViewById(R.id.tabItemMe).performClick();
        AppRunner.idle(500);
        // The fragment is found by its simple class name. get() throws if no MeFragment is
        // attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getSimpleName()
                .equals("MeFragment")).findFirst().get().getView();
    }

    /** Taps a row of the me page and launches the screen it starts. */
    static <T extends android.app.Activity> T openFromMePage(int row, Class<T> screen)
    {
        openMePage().findViewById(row).performClick();
        return AppRunner.next(screen);
    }

    /** Presses the positive button of the dialog on top. */
    static void confirm()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the support AlertDialog and the framework AlertDialog are handled. Any other dialog
        // type fails the cast.
        if (dialog instanceof android.support.v7.app.AlertDialog)
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void mePageShowsUserAndStartsEachScreen() throws Exception
    {
        // rememberUser returns the user's id, and one message is added for that id, so the unread
        // count should read 1.
        ReimServer.addMessage(SplashJobTest.rememberUser());
        final View page = openMePage();
        assertEquals("13800138001", ((TextView) page.findViewById(R.id.nicknameTextView)).getText().toString());
        AppRunner.waitFor(() -> ((TextView) page.findViewById(R.id.messageTextView)).getText().toString().equals("1"));
        // Pairs of a row id and the screen class it must start, read two at a time below.
        Object[] rows = {R.id.profileLayout, ProfileActivity.class, R.id.messageLayout, MessageListActivity.class,
                R.id.inviteLayout, InviteActivity.class, R.id.companyLayout, CompanyActivity.class,
                R.id.managerLayout, ManagerActivity.class, R.id.proxyLayout, ProxyActivity.class,
                R.id.categoryLayout, CategoryActivity.class, R.id.tagLayout, TagActivity.class,
                R.id.importLayout, ImportActivity.class, R.id.invoiceLayout, InvoiceTitleActivity.class,
                R.id.settingsLayout, SettingsActivity.class};
        for (int i = 0; i < rows.length; i += 2)
        {
            page.findViewById((Integer) rows[i]).performClick();
            // Each click's intent is taken from the application's queue and only checked, so the
            // page stays in front for the next row.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) rows[i + 1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void mePageShowsTheCompany() throws Exception
    {
        SplashJobTest.rememberUser();
        final View page = openMePage();
        // The company name arrives after the page opens, so the test waits for it rather than
        // reading it once.
        AppRunner.waitFor(() -> ((TextView) page.findViewById(R.id.companyTextView)).getText().toString().equals("Acme"));
    }

    @Test
    public void trialNoticeTellsOfTheUnpaidCompany() throws Exception
    {
        SplashJobTest.rememberUser();
        // nothing in the program shows the trial dialog: it is shown here as its own code does
        Robolectric.buildActivity(SplashActivity.class).setup();
        // TrialDialog.show is called directly on the main screen. Its detail button must start
        // TrialActivity with the trial_over title and close the dialog.
        TrialDialog.show(AppRunner.next(MainActivity.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.detailButton).performClick();
        TrialActivity trial = AppRunner.next(TrialActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.trial_over),
                ((TextView) trial.findViewById(R.id.trialTitleTextView)).getText().toString());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
