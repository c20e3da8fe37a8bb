/*
 * Starts the server stub on a fresh app, has a colleague send the signed-in user a report, and
 * ties one item to that report. The splash start then runs until the main screen has synced the
 * colleague. The snapshot screen is launched directly with the report id. The test waits on the
 * screen's requested flag, checks the fetched report and its single item, and clicks the item row
 * to see that the item snapshot receives both the report id and the item.
 */
package com.pridevex.reim.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.item.SnapshotItemActivity;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import classes.model.ExpenseItem2;
import classes.model.Report;
import classes.utils.DataManager;
import stubs.Items;
import stubs.ReimServer;
import stubs.Reports;

/** A report snapshot. Nothing in the build starts it: it is started with the "reportID" its own code reads. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotReportJobTest
{
    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    /** A colleague's report fetched by id: header rows, then its item, which opens the item snapshot. */
    @Test
    public void snapshotShowsTheReportAndOpensItsItem() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
        int me = SplashJobTest.rememberUser();
        int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        int reportId = Reports.send(colleague, "Trip to Beijing", 1, Collections.singletonList(me), Collections.emptyList());
        int itemId = Items.addItem(colleague, new JSONObject().fluentPut("amount", 42.5).fluentPut("currency", "CNY").fluentPut("image_id", ""));
        // The item joins the report by setting rid on the server's stored copy, after the report
        // exists, so the report holds one item when the screen fetches it.
        Items.item(itemId).put("rid", reportId);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        // Waiting until the colleague is in the local store means the start's sync has finished
        // before the snapshot screen is built.
        AppRunner.waitFor(() -> DataManager.getInstance().getUser(colleague) != null);

        SnapshotReportActivity screen = Robolectric.buildActivity(SnapshotReportActivity.class,
                new Intent().putExtra("reportID", reportId)).setup().get();
        AppRunner.waitFor(() -> screen.requested);
        ListView list = (ListView) screen.findViewById(R.id.itemListView);
        Report report = screen.report;
        assertEquals("Trip to Beijing", report.getTitle());
        assertEquals(1, screen.reportItems.size());
        assertEquals(itemId, screen.reportItems.get(0).getServerID());
        // One item gives a count of 3, so two header rows come before the item. That puts the item
        // at position 2, which is the position clicked below.
        assertEquals(3, list.getAdapter().getCount());

        list.performItemClick(null, 2, 0);
        SnapshotItemActivity item = AppRunner.next(SnapshotItemActivity.class);
        assertEquals(reportId, item.getIntent().getIntExtra("reportID", -1));
        assertEquals(itemId, ((ExpenseItem2) item.getIntent().getSerializableExtra("item")).getServerID());
    }
}
