/*
 * Tests batch approval between me and a colleague who are created in one company for each test.
 * Each test has the colleague send reports. Then open signs in through the splash screen, waits
 * until the colleague is synced locally, and builds the batch screen, waiting until its adapter
 * holds the expected rows. selectAllAndApprove selects, presses approve and confirms, and results
 * are read from the server's report status, the screen's selection and the toast.
 */
package com.pridevex.reim.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import classes.model.Report;
import classes.utils.DataManager;
import stubs.ReimServer;
import stubs.Reports;

/** Batch approval (the other version's screen; nothing in the build starts it, so it is started directly). */
@RunWith(RobolectricTestRunner.class)
public class BatchApproveJobTest
{
    /**
     * Ids set in setUp, used by every test to address senders and approvers.
     */
    int me;
    int colleague;

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
        me = SplashJobTest.rememberUser();
        colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    /** The app signed in and synced, then the batch screen with its list loaded. */
    BatchApproveActivity open(int rows)
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        // Waiting for the colleague in DataManager means the sync has run before the batch screen
        // loads the reports they sent.
        AppRunner.waitFor(() -> DataManager.getInstance().getUser(colleague) != null);
        BatchApproveActivity screen = Robolectric.buildActivity(BatchApproveActivity.class).setup().get();
        // rows counts adapter items, header rows included, not only reports.
        AppRunner.waitFor(() -> screen.adapter.getCount() == rows);
        return screen;
    }

    void selectAllAndApprove(BatchApproveActivity screen)
    {
        // In the first test this selects only the two reports awaiting me, as the size check of 2
        // shows; the copied report is listed but not selected.
        screen.findViewById(R.id.selectAllTextView).performClick();
        screen.findViewById(R.id.approveButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Two reports waiting for me come first, a report copied to me after the header; select all and approve takes the two. */
    @Test
    public void selectedReportsAreApprovedInOneBatch()
    {
        int gifts = Reports.send(colleague, "Gifts", 1, Collections.singletonList(me), Collections.emptyList());
        int trip = Reports.send(colleague, "Trip", 1, Collections.singletonList(me), Collections.emptyList());
        Reports.send(colleague, "Taxi", 1, Collections.singletonList(colleague), Collections.singletonList(me));
        // Four rows: the two reports to approve, a non-report row at index 2, and Taxi, copied to
        // me, at index 3.
        BatchApproveActivity screen = open(4);
        assertFalse(screen.adapter.isReport(2));
        assertEquals("Taxi", screen.adapter.getItemAt(3).getTitle());

        selectAllAndApprove(screen);
        // Only the two reports needing approval are selected, and the success toast counts 2.
        assertEquals(2, screen.selectedReports.size());
        AppRunner.waitFor(screen::isFinishing);
        assertEquals(Report.STATUS_APPROVED, Reports.status(gifts));
        assertEquals(Report.STATUS_APPROVED, Reports.status(trip));
        assertEquals(screen.getString(R.string.succeed_in_approving_batch, 2), ShadowToast.getTextOfLatestToast());
    }

    /** A report its sender deleted meanwhile fails: the toast counts 1 done, 1 left, and only that one stays, still selected. */
    @Test
    public void partialBatchKeepsTheReportsNotApproved()
    {
        int gifts = Reports.send(colleague, "Gifts", 1, Collections.singletonList(me), Collections.emptyList());
        int trip = Reports.send(colleague, "Trip", 1, Collections.singletonList(me), Collections.emptyList());
        BatchApproveActivity screen = open(2);
        // Deleting after the screen has loaded keeps the report in the list, while the server can
        // no longer approve it.
        Reports.deleteElsewhere(gifts);

        selectAllAndApprove(screen);
        // Both counts in the result prompt are 1: Trip approved, Gifts failed.
        AppRunner.waitFor(() -> screen.getString(R.string.prompt_batch_approve_result, 1, 1).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Report.STATUS_APPROVED, Reports.status(trip));
        assertFalse(screen.isFinishing());
        // The approved report leaves the list; the failed one stays as the very same object in
        // both the adapter and the selection, which is checked by identity.
        assertEquals(1, screen.adapter.getCount());
        assertEquals(gifts, screen.selectedReports.get(0).getId());
        assertTrue(screen.adapter.getItemAt(0) == screen.selectedReports.get(0));
    }
}
