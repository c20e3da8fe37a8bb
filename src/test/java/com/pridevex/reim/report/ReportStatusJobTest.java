package com.pridevex.reim.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http.PendingTracker;
import classes.model.Report;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import stubs.ReimServer;
import stubs.Reports;

/** f. The approver's decision on a report reaches its submitter's reports tab through the sync. */
@RunWith(RobolectricTestRunner.class)
public class ReportStatusJobTest
{
    final ReportJobTest jobs = new ReportJobTest();

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void submitterSeesTheDecisionAfterARefresh() throws Exception
    {
        // the colleague (A) submitted a report to me (B); I reject it with a note
        jobs.setUp();
        int sent = Reports.send(jobs.colleague, "Train tickets", 1, Collections.singletonList(jobs.me), Collections.emptyList());
        MainActivity main = jobs.main();
        main.findViewById(R.id.tv_report_other).performClick();
        ApproveReportActivity reject = ReportJobTest.open(main, "Train tickets", ApproveReportActivity.class);
        AppRunner.waitForLoading();
        reject.findViewById(R.id.allRejectButton).performClick();
        AlertDialog dialog = ReportJobTest.alert();
        ReportJobTest.editText(dialog.getWindow().getDecorView()).setText("Receipts missing");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(reject::isFinishing);
        main.finish();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        // A's phone: A signed in, A's copy of the report as submitted and synced, no copy of mine
        SplashJobTest.freshApp();
        DataManager.getInstance().deleteOthersReport(sent, jobs.me);
        AppSession session = AppSession.getInstance();
        session.setAccessToken(ReimServer.signIn(jobs.colleague));
        session.setUsername("13800138002");
        session.save();
        Report copy = new Report();
        User sender = new User();
        sender.setId(jobs.colleague);
        copy.setSender(sender);
        copy.setTitle("Train tickets");
        copy.setStatus(Report.STATUS_SUBMITTED);
        copy.setServerID(sent);
        copy.setUpdatedAt(Reports.report(sent).getIntValue("createdt"));
        DataManager.getInstance().saveReport(copy);
        DataManager.getInstance().markSynced(Collections.singletonList(sent), jobs.colleague);

        // A's reports tab refreshes (the sync on opening it): the report now shows as rejected
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity mine = AppRunner.next(MainActivity.class);
        // the items page's sync on the start holds the reports tab's own back (it starts only on an
        // idle tracker), so A opens the reports tab once the start's sync is over
        AppRunner.waitFor(PendingTracker::isIdle);
        mine.findViewById(R.id.tabItemReport).performClick();
        AppRunner.waitFor(() -> {
            int row = ReportJobTest.row(ReportJobTest.rows(mine, R.id.lv_report), "Train tickets");
            return row > 0 && ((Report) ReportJobTest.rows(mine, R.id.lv_report).getItem(row)).getStatus() == Report.STATUS_REJECTED;
        });
        ListView list = (ListView) mine.findViewById(R.id.lv_report);
        int row = ReportJobTest.row(list.getAdapter(), "Train tickets");
        TextView status = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.statusTextView);
        assertEquals(Report.getStatusString(Report.STATUS_REJECTED), status.getText().toString());
        assertEquals(Report.STATUS_REJECTED, DataManager.getInstance().findReport(sent).getStatus());
    }
}
