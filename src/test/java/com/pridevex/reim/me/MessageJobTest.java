/*
 * Checks messages and invitations reached through the me page: accepting an invitation, the text
 * of an invitation row, the admin hand-over before leaving a company, and answering a request to
 * join. fromMePage runs the splash screen, turns the main pager to the me page and taps a row.
 * openFirstMessage builds on it to open the message list and then the first message. ReimServer
 * and Messages set up accounts, invitations and requests before the app opens. After each screen
 * finishes, the tests check AppSession and DataManager. started, fromMePage and openFirstMessage
 * are shared with the other tests in this package.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.main.MeFragment;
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
import classes.utils.DataManager;
import stubs.Messages;
import stubs.ReimServer;

/** J12: messages and invitations, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest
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

    /** Starts the app on the main screen, turns to the me page and taps one of its rows. */
    static <T extends Activity> T fromMePage(int row, Class<T> screen)
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppRunner.next(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        AppRunner.idle(500);
        return fromMePage(main, row, screen);
    }

    /**
     * Every attached MeFragment gets the tap. If none is attached, nothing is tapped and the
     * expected screen never starts.
     */
    static <T extends Activity> T fromMePage(MainActivity main, int row, Class<T> screen)
    {
        for (Fragment page : main.getSupportFragmentManager().getFragments())
            if (page instanceof MeFragment)
                page.getView().findViewById(row).performClick();
        return AppRunner.next(screen);
    }

    /** The screen an activity of the app started last, without launching it. */
    static Intent started()
    {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the message list from the me page, and the first message in it. */
    static MessageActivity openFirstMessage()
    {
        final MessageListActivity list = fromMePage(R.id.messageLayout, MessageListActivity.class);
        AppRunner.waitFor(() -> !list.allMessages.isEmpty());
        // The first message sits at position 1, which is also where the row test below reads it.
        list.allList.performItemClick(null, 1, 0);
        return AppRunner.next(MessageActivity.class);
    }

    @Test
    public void acceptInvitationJoinsTheCompany() throws Exception
    {
        int boss = ReimServer.addAccount("13800138005", "secret789", "Globex");
        // rememberUser returns the user's id, so the invitation goes from the Globex account to
        // the user.
        Messages.invite(boss, SplashJobTest.rememberUser());
        final MessageActivity message = openFirstMessage();
        View accept = message.findViewById(R.id.acceptButton);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        AppRunner.waitFor(message::isFinishing);
        // Joining moves the session to Globex and stores the inviter among the known users.
        assertEquals("Globex", AppSession.getInstance().getCurrentCompany().getName());
        assertNotNull(DataManager.getInstance().getUser(boss));
    }

    @Test
    public void invitationRowShowsItsText() throws Exception
    {
        Messages.invite(ReimServer.addAccount("13800138005", "secret789", "Globex"), SplashJobTest.rememberUser());
        final MessageListActivity list = fromMePage(R.id.messageLayout, MessageListActivity.class);
        AppRunner.waitFor(() -> !list.allMessages.isEmpty());
        // The adapter builds the row directly, without laying out the list.
        View row = list.allList.getAdapter().getView(1, null, list.allList);
        assertEquals("13800138005 invites you to Globex", ((TextView) row.findViewById(R.id.messageTextView)).getText().toString());
    }

    @Test
    public void adminWhoseColleagueJoinedSinceTheSyncOpensAnEmptyAdminPicker() throws Exception
    {
        // the colleague joins after the app stored the company's members, so none is held here
        int boss = ReimServer.addAccount("13800138005", "secret789", "Globex");
        Messages.invite(boss, SplashJobTest.rememberUser());
        final MessageActivity message = openFirstMessage();
        // Once the server has a colleague in Acme, accepting first asks the user to name an admin.
        ReimServer.addAccount("13800138002", "secret456", "Acme");
        message.findViewById(R.id.acceptButton).performClick();
        // The prompt is awaited as a support AlertDialog, and its positive button leads to the
        // admin picker.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PickAdminActivity pick = AppRunner.next(PickAdminActivity.class);
        assertEquals(0, pick.memberAdapter.getCount());
    }

    @Test
    public void adminHandsOverBeforeLeavingAndAnswersJoinRequests() throws Exception
    {
        // an admin with a colleague names another admin first (code -39), then joins
        int boss = ReimServer.addAccount("13800138005", "secret789", "Globex");
        int me = SplashJobTest.rememberUser();
        int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        Messages.invite(boss, me);
        final MessageActivity message = openFirstMessage();
        message.findViewById(R.id.acceptButton).performClick();
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PickAdminActivity pick = AppRunner.next(PickAdminActivity.class);
        ListView members = (ListView) pick.findViewById(R.id.memberListView);
        // The colleague is picked by id, as in the manager test.
        for (int i = 0; i < pick.memberAdapter.getCount(); i++)
            if (pick.memberAdapter.getMember(i).getId() == colleague)
                members.performItemClick(null, i, i);
        pick.findViewById(R.id.confirmTextView).performClick();
        // Confirming finishes the picker at once, without waiting for anything.
        assertTrue(pick.isFinishing());
        // Robolectric does not pass the picker's result back by itself. The result intent is
        // handed to the message screen by hand, and that screen then completes the join.
        shadowOf(message).receiveResult(new Intent(message, PickAdminActivity.class), Activity.RESULT_OK,
                shadowOf(pick).getResultIntent());
        AppRunner.waitFor(message::isFinishing);
        assertEquals("Globex", AppSession.getInstance().getCurrentCompany().getName());

        // the new admin of Acme approves a request to join it
        int applicant = ReimServer.addAccount("13800138007", "secret000", null);
        Messages.requestToJoin(applicant, "Acme");
        // The session switches to the colleague, now Acme's admin, by storing the colleague's
        // token. Saving it makes the restarted app use that account.
        AppSession.getInstance().setAccessToken(ReimServer.signIn(colleague));
        AppSession.getInstance().save();
        final MessageActivity request = openFirstMessage();
        request.findViewById(R.id.acceptButton).performClick();
        AppRunner.waitFor(request::isFinishing);
        // Approving the request places the applicant in the company of the current session.
        assertEquals(AppSession.getInstance().getCompanyId(), DataManager.getInstance().getUser(applicant).getCompanyId());
    }
}
