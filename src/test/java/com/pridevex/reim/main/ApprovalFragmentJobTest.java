/*
 * Drives the approvals tab end to end: a colleague sends two reports that name the signed-in user
 * as the only approver. The tab is attached to a bare BaseActivity, and one test then walks
 * refresh, title search and a row tap, in that order. setUp starts the server through AppRunner
 * and resets the app through SplashJobTest.freshApp, and tearDown stops the server, so each test
 * begins from the same state. Every check polls with AppRunner.waitFor because the tab's requests
 * finish asynchronously.
 */
package com.pridevex.reim.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.report.ApproveReportActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import classes.model.Report;
import classes.widget.BaseActivity;
import stubs.ReimServer;
import stubs.Reports;

/**
 * Another version's approvals tab, which nothing in this program hosts: shown here in a plain
 * activity, as its own code expects. A refresh lists the reports sent to me, a search narrows them
 * by title, and a report waiting for me opens the approval screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFragmentJobTest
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
    public void refreshSearchAndOpen() throws Exception
    {
        int me = SplashJobTest.rememberUser();
        int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        // Both reports go out with status 1 and the same approver list, so both belong on the tab;
        // only their titles tell them apart in the search below.
        Reports.send(colleague, "Trip to Beijing", 1, Collections.singletonList(me), Collections.emptyList());
        Reports.send(colleague, "Office chairs", 1, Collections.singletonList(me), Collections.emptyList());
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ApprovalFragment tab = new ApprovalFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the refresh
        // layout is touched; idle(100) lets its start-up work run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppRunner.idle(100);

        // The spinner is switched on first so that the assertion after the refresh proves the
        // listener turned it off.
        tab.refreshLayout.setRefreshing(true);
        // The refresh listener is built and fired directly rather than through a swipe gesture.
        new ReportRefreshListener(tab).onRefresh();
        AppRunner.waitFor(() -> tab.reports.size() == 2);
        assertEquals(false, tab.refreshLayout.isRefreshing());

        // "Beijing" matches only the first title, so the list must shrink from 2 reports to 1.
        tab.onSearch("Beijing");
        AppRunner.waitFor(() -> tab.reports.size() == 1);
        assertEquals("Trip to Beijing", tab.reports.get(0).getTitle());

        ListView list = tab.reportListView;
        // Position getHeaderViewsCount() is the first row after any header views, here the one
        // remaining report; a null view and id 0 are all the listener needs.
        list.getOnItemClickListener().onItemClick(list, null, list.getHeaderViewsCount(), 0);
        // The application shadow records started intents; the next one must be the approval
        // screen, carrying the tapped report as the serializable "report" extra.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApproveReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Trip to Beijing", ((Report) opened.getSerializableExtra("report")).getTitle());
    }
}
