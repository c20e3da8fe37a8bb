/*
 * Tests the combined tab of my reports and my items, hosted in a bare BaseActivity. setUp resets
 * the app, clears StartupDialogChecker.checking and the update-checked flag, then signs a user in
 * and saves that id into AppSession. tab() builds a fresh host and fragment for each call.
 * synced() first creates one draft report and one item on the server and runs the refresh, so most
 * tests start from a tab showing a status heading and one report. alert() and started() read back
 * the dialogs and intents that Robolectric recorded, and each test polls because the tab's work
 * finishes asynchronously.
 */
package com.pridevex.reim.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.common.UpdateActivity;
import com.pridevex.reim.item.AllActivity;
import com.pridevex.reim.item.EditItemActivity;
import com.pridevex.reim.report.EditReportActivity;
import com.pridevex.reim.report.ExportActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.ReimApplication;
import classes.widget.BaseActivity;
import classes.widget.dialogFragment.OperationDialogFragment;
import network.base.StartupDialogChecker;
import stubs.Items;
import stubs.ReimServer;
import stubs.Reports;

/**
 * Another build's combined tab of my reports and my items, which nothing in this program hosts:
 * shown here in a plain activity, as its own code expects. A refresh syncs and lists the reports
 * by status, the item tab pages the items, a long press deletes an item or a report on the server
 * and here, and the tab's taps open the screens its code names.
 */
@RunWith(RobolectricTestRunner.class)
public class ReimFragmentJobTest
{
    /**
     * Id of the signed-in user, set in setUp and used as owner of every report and item the tests
     * create.
     */
    int me;
    /**
     * Host of the most recent tab(), kept so a test can reach its fragment manager to find dialog
     * fragments such as the operation sheet.
     */
    BaseActivity host;

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
        // Both flags are reset so that waiting for isUpdateChecked in
        // newerVersionOpensTheUpdateScreenOnce depends on this tab's own check.
        StartupDialogChecker.checking = false;
        ReimApplication.setUpdateChecked(false);
        me = SplashJobTest.rememberUser();
        // The session is given the same user id the server data is created for, and is saved
        // before any tab is built.
        AppSession.getInstance().setUserId(me);
        AppSession.getInstance().save();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    ReimFragment tab()
    {
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ReimFragment tab = new ReimFragment();
        // commitNow attaches the fragment synchronously, so its views exist as soon as tab()
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppRunner.idle(100);
        return tab;
    }

    /** My report and my item made on the server, brought here by the tab's refresh. */
    ReimFragment synced(String title) throws Exception
    {
        Reports.send(me, title, Report.STATUS_DRAFT, Collections.emptyList(), Collections.emptyList());
        // The item is 42.5 CNY, sent as the JSON fields the item stub takes.
        Items.addItem(me, new JSONObject().fluentPut("amount", 42.5).fluentPut("currency", "CNY").fluentPut("image_id", ""));
        ReimFragment tab = tab();
        tab.reportRefreshLayout.setRefreshing(true);
        new ReportRefreshListener(tab).onRefresh();
        // Two display rows are expected: index 0 is the draft status heading and index 1 is the
        // report itself, as refreshSyncsAndGroupsReportsByStatus asserts.
        AppRunner.waitFor(() -> tab.displayReports.size() == 2);
        return tab;
    }

    static AlertDialog alert()
    {
        // A one-element array lets the polling lambda store its find, since captured locals must
        // be effectively final; the loop keeps the last showing AlertDialog, so a newer dialog
        // wins over an older one.
        final AlertDialog[] found = new AlertDialog[1];
        AppRunner.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog instanceof AlertDialog && dialog.isShowing())
                    found[0] = (AlertDialog) dialog;
            return found[0] != null;
        });
        return found[0];
    }

    static Intent started()
    {
        // Pops the next recorded intent, or null when none is left, which the last test uses to
        // prove that no second update screen opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void refreshSyncsAndGroupsReportsByStatus() throws Exception
    {
        ReimFragment tab = synced("Trip to Beijing");
        // A report row carries an empty header, while the heading row above it carries a non-empty
        // one.
        assertEquals("", tab.displayReports.get(1).getHeader());
        assertEquals("Trip to Beijing", tab.displayReports.get(1).getTitle());
        assertFalse(tab.displayReports.get(0).getHeader().isEmpty());
        assertFalse(tab.reportRefreshLayout.isRefreshing());
        assertEquals(View.INVISIBLE, tab.noReportLayout.getVisibility());
    }

    @Test
    public void itemTabListsAPageAndLoadsMore()
    {
        User user = new User();
        user.setId(me);
        // 21 items is one more than the 20 the first page is expected to hold, which leaves
        // exactly one for the load-more.
        for (int i = 1; i <= 21; i++)
        {
            ReportItem item = new ReportItem();
            item.setUser(user);
            item.setAmount(i);
            DataManager.getInstance().saveNewItem(item);
        }
        // The refresh flag is raised after the 21 saves; the item tab is then expected to list
        // them.
        ReimApplication.setNeedToRefreshItems(true);
        ReimFragment tab = tab();

        // Clicking the item title must switch the stored tab index to 1, hide the report list, and
        // show the first 20 of the 21 items counted.
        tab.itemTitleTextView.performClick();
        AppRunner.waitFor(() -> tab.items.size() == 20);
        assertEquals(1, ReimApplication.getTabIndex());
        assertEquals(View.INVISIBLE, tab.reportListView.getVisibility());
        assertEquals(21, tab.totalItemCount);

        // The load-more listener is fired directly; it must bring the list and currentItemCount
        // from 20 to 21.
        new ItemLoadMoreListener(tab).onLoadMore();
        AppRunner.waitFor(() -> tab.items.size() == 21);
        assertEquals(21, tab.currentItemCount);
    }

    @Test
    public void itemDeletedThroughTheOperationSheet() throws Exception
    {
        ReimFragment tab = synced("Taxi");
        tab.itemTitleTextView.performClick();
        AppRunner.waitFor(() -> tab.items.size() == 1);
        int serverId = tab.items.get(0).getServerID();

        // Position 1 is where the single item's row is expected; the long press opens an
        // OperationDialogFragment, found after the idle among the host's fragments.
        tab.itemListView.getOnItemLongClickListener().onItemLongClick(tab.itemListView, null, 1, 0);
        AppRunner.idle(500);
        for (Fragment f : host.getSupportFragmentManager().getFragments())
            if (f instanceof OperationDialogFragment)
                f.getView().findViewById(R.id.deleteButton).performClick();
        // The positive button confirms the delete, which must remove the item on the server
        // (Items.item returns null), empty the list and show noItemLayout.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppRunner.waitFor(() -> tab.items.isEmpty());
        assertNull(Items.item(serverId));
        assertEquals(View.VISIBLE, tab.noItemLayout.getVisibility());
    }

    @Test
    public void reportDeletedFromItsLongPress() throws Exception
    {
        ReimFragment tab = synced("Hotel");
        int serverId = tab.displayReports.get(1).getServerID();

        // A long press on the report row opens a list dialog: entry 1 leads to a delete
        // confirmation, while entry 0, used in allAndExportOpenTheirScreens, opens the export
        // screen.
        tab.reportListView.getOnItemLongClickListener().onItemLongClick(tab.reportListView, null, 1, 0);
        alert().getListView().performItemClick(null, 1, 0);
        AppRunner.idle(100);
        // alert() is called again after the idle so that it finds the confirmation dialog shown
        // after the choice.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // displayReports must become empty as a whole, so deleting the only report must also drop
        // its status heading.
        AppRunner.waitFor(() -> tab.displayReports.isEmpty());
        assertNull(Reports.report(serverId));
        assertEquals(View.VISIBLE, tab.noReportLayout.getVisibility());
    }

    @Test
    public void tapsOpenTheReportAndTheItem() throws Exception
    {
        ReimFragment tab = synced("Lunch");
        // Position 1 is the report row below its heading; the edit screen must get that report as
        // its extra.
        tab.reportListView.performItemClick(null, 1, 0);
        Intent report = started();
        assertEquals(EditReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("Lunch", ((Report) report.getSerializableExtra("report")).getTitle());

        tab.itemTitleTextView.performClick();
        AppRunner.waitFor(() -> tab.items.size() == 1);
        tab.itemListView.performItemClick(null, tab.itemListView.getHeaderViewsCount(), 0);
        Intent item = started();
        assertEquals(EditItemActivity.class.getName(), item.getComponent().getClassName());
        // The edit screen receives the item's local id rather than its server id; the -1 default
        // makes a missing extra fail the comparison.
        assertEquals(tab.items.get(0).getLocalId(), item.getIntExtra("itemLocalID", -1));
    }

    @Test
    public void allAndExportOpenTheirScreens() throws Exception
    {
        ReimFragment tab = synced("Dinner");
        tab.reportListView.getOnItemLongClickListener().onItemLongClick(tab.reportListView, null, 1, 0);
        alert().getListView().performItemClick(null, 0, 0);
        Intent export = started();
        assertEquals(ExportActivity.class.getName(), export.getComponent().getClassName());
        assertEquals("Dinner", ((Report) export.getSerializableExtra("report")).getTitle());

        tab.itemTitleTextView.performClick();
        // The all-items link is tapped after switching to the item tab.
        tab.allTextView.performClick();
        assertEquals(AllActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void newerVersionOpensTheUpdateScreenOnce() throws Exception
    {
        ReimServer.setLatestVersion("2.0");
        ReimFragment tab = tab();
        // Waits until the tab's own update check has run; the first intent started afterwards must
        // be UpdateActivity.
        AppRunner.waitFor(() -> ReimApplication.isUpdateChecked());
        AppRunner.idle(100);
        Intent update = started();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());

        // Showing the tab to the user again must not start a second update screen, so no intent is
        // left after idling.
        tab.setUserVisibleHint(true);
        AppRunner.idle(500);
        assertNull(started());
    }
}
