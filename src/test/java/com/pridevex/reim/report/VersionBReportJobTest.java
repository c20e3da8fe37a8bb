/*
 * Exercises three screens that are launched directly rather than by navigation: processed reports
 * paged from the server stub, finished reports read from the local store, and an item snapshot
 * that renders the company's custom fields. setUp gives each test a running server, a fresh app, a
 * remembered user and a colleague. Each test puts its data in place, calls start() to pass through
 * the splash into the main screen, then builds its screen with Robolectric and waits on that
 * screen's own fields. Searches type into the search bar's edit text and press its search view,
 * and opened rows lead to ShowReportActivity.
 */
package com.pridevex.reim.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

import classes.model.ExpenseItem2;
import classes.model.Report;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.MoneyUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.item.SnapshotItemActivity;
import stubs.Items;
import stubs.ReimServer;
import stubs.Reports;

/** The other version's report screens. Nothing in the build starts them: each is started with the intent its own code expects. */
@RunWith(RobolectricTestRunner.class)
public class VersionBReportJobTest
{
    /**
     * Server ids of the signed-in user and the colleague, set anew by setUp before every test.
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

    /** The app started on its main screen, the company synced. */
    void start()
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        // The colleague appearing locally marks the end of the company sync, and the later reads
        // of users and fields rely on that.
        AppRunner.waitFor(() -> DataManager.getInstance().getUser(colleague) != null);
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    /** Processed reports: the page from the server, a search by keyword, a report opened read-only. */
    @Test
    public void processedReportsAreListedSearchedAndOpened()
    {
        // Both reports exist on the server before the screen is built. The wait below needs
        // exactly two rows, so a third report sent here would stall it.
        Reports.send(colleague, "Gifts", 1, Collections.singletonList(me), Collections.emptyList());
        int trip = Reports.send(colleague, "Trip to Beijing", 1, Collections.singletonList(me), Collections.emptyList());
        start();
        ProcessedActivity screen = Robolectric.buildActivity(ProcessedActivity.class).setup().get();
        AppRunner.waitFor(() -> screen.adapter.getCount() == 2);

        ((android.widget.EditText) screen.searchBar.findViewById(R.id.search_edit_text)).setText("Trip");
        screen.searchBar.findViewById(R.id.search_text_view).performClick();
        // The keyword Trip matches one of the two titles, so the count drops from 2 to 1, and the
        // screen keeps the typed text as its keyword.
        AppRunner.waitFor(() -> screen.adapter.getCount() == 1);
        assertEquals("Trip", screen.keyword);

        ListView list = screen.reportListView;
        // Clicking at the position equal to the header count picks the first data row, however
        // many headers the list has.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ShowReportActivity show = AppRunner.next(ShowReportActivity.class);
        assertEquals(trip, show.report.getServerId());
    }

    /** Finished reports: mine from the local store, searched by keyword, one opened read-only. */
    @Test
    public void finishedReportsAreListedSearchedAndOpened()
    {
        // The reports are saved after start() and before the screen is built, so the screen's load
        // finds all three.
        start();
        for (String title : new String[] {"Hotel", "Taxi home", "Taxi out"})
        {
            Report report = new Report();
            User sender = new User();
            sender.setId(me);
            report.setSender(sender);
            report.setTitle(title);
            report.setStatus(Report.STATUS_FINISHED);
            DataManager.getInstance().saveReport(report);
        }
        FinishedActivity screen = Robolectric.buildActivity(FinishedActivity.class).setup().get();
        AppRunner.waitFor(() -> screen.reportAdapter.getCount() == 3);

        ((android.widget.EditText) screen.searchBar.findViewById(R.id.search_edit_text)).setText("Taxi");
        screen.searchBar.findViewById(R.id.search_text_view).performClick();
        // Two of the three titles start with Taxi, so the search leaves 2 rows, and total follows
        // that filtered count rather than the 3 stored.
        AppRunner.waitFor(() -> screen.reportAdapter.getCount() == 2);
        assertEquals(2, screen.total);

        screen.reportListView.performItemClick(null, screen.reportListView.getHeaderViewsCount(), 0);
        ShowReportActivity show = AppRunner.next(ShowReportActivity.class);
        // Only the prefix is checked, because either Taxi report may be the first row of the
        // filtered list.
        assertTrue(show.report.getTitle().startsWith("Taxi"));
    }

    /** An item snapshot: the company's custom fields (sent with the profile) as rows, filled from the item the screen is given. */
    @Test
    public void itemSnapshotShowsTheCompanyFields() throws Exception
    {
        // The two fields are added to the user's profile before start(), so the sync stores them;
        // the wait after start() confirms both arrived.
        String[] titles = {"Amount", "Note"};
        int[] types = {1, 11};
        for (int i = 0; i < 2; i++)
        {
            Items.addField(me, new JSONObject().fluentPut("id", i + 1).fluentPut("title", titles[i]).fluentPut("type", types[i]).fluentPut("description", "")
                    .fluentPut("extra", "").fluentPut("enabled", 1).fluentPut("target", new JSONArray()).fluentPut("required", new JSONArray()));
        }
        start();
        AppRunner.waitFor(() -> DataManager.getInstance().getQuestions(me).size() == 2);

        ExpenseItem2 item = new ExpenseItem2();
        item.setAmount(42.5);
        item.setNote("Lunch with client");
        // The item reaches the screen only as a serializable extra, together with the myItem flag.
        Intent intent = new Intent().putExtra("item", item).putExtra("myItem", true);
        SnapshotItemActivity screen = Robolectric.buildActivity(SnapshotItemActivity.class, intent).setup().get();
        assertEquals(MoneyUtils.formatAmount(42.5), ((TextView) screen.findViewById(R.id.amountTextView)).getText().toString());
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.baseLayout);
        // Of the two fields, only the one titled Note becomes a row in baseLayout, and it is
        // filled with the item's note. The amount appears in amountTextView instead.
        assertEquals(1, rows.getChildCount());
        assertEquals("Note", ((TextView) rows.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("Lunch with client", ((TextView) rows.getChildAt(0).findViewById(R.id.valueTextView)).getText().toString());
    }
}
