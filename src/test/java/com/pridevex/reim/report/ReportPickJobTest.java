/*
 * Robolectric tests that drive the report screens against a local server started for each test:
 * creating a report from picked items or a template, the status filter and amount ordering, and
 * the item picker's return. setUp resets the app, remembers a signed-in user and adds a second
 * account under the same company name. Each test seeds data through DataManager or the server
 * helpers, starts the app with main(), then clicks through views. It asserts on both the app's
 * stored state and the server's records. Finding list rows, opening reports and finding dialog
 * fragments reuse the static helpers of ReportJobTest.
 */
package com.pridevex.reim.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import classes.model.Attachment;
import classes.model.Report;
import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.widget.dialogFragment.OperationDialogFragment;
import classes.widget.dialogFragment.PickItemsFilterDialogFragment;
import classes.widget.dialogFragment.ReportFilterDialogFragment;
import com.alibaba.fastjson.JSONObject;
import stubs.Items;
import stubs.ReimServer;
import stubs.Reports;

/** Reports: picking items into a new report, templates, the status filter. */
@RunWith(RobolectricTestRunner.class)
public class ReportPickJobTest
{
    /**
     * Server account id of the signed-in user, set anew in setUp before each test and used as the
     * template owner.
     */
    int me;
    int colleague;

    @Before
    public void setUp() throws Exception
    {
        // The server must be up before the app is reset and the user remembered, since both run
        // against it; tearDown stops it after every test.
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

    /**
     * Unlike ReportJobTest.main, this waits only until the colleague is stored locally, not until
     * pending requests are idle.
     */
    MainActivity main()
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> DataManager.getInstance().getUser(colleague) != null);
        return main;
    }

    /** One of my consumed items not in a report. */
    ReportItem freeItem(double amount, boolean tagged)
    {
        DataManager data = DataManager.getInstance();
        int company = AppSession.getInstance().getCurrentCompanyID();
        ReportItem item = new ReportItem();
        item.setAmount(amount);
        item.setCategory(data.getGroupCategories(company).get(0));
        item.setUser(AppSession.getInstance().getCurrentUser());
        if (tagged)
        {
            item.setTags(Collections.singletonList(data.getCompanyTags(company).get(0)));
        }
        data.saveNewItem(item);
        return item;
    }

    /** b. "+" opens the editor; items are picked (the tag filter narrows the list), one taken out again; submitting uploads the attachment, the item, then the report. */
    @Test
    public void newReportGetsPickedItemsAndTheirAttachmentUploaded() throws Exception
    {
        MainActivity main = main();
        ReportItem plain = freeItem(20, false);
        ReportItem tagged = freeItem(80, true);
        File file = File.createTempFile("attachment", ".pdf");
        Files.write(file.toPath(), "receipt".getBytes());
        Attachment attachment = new Attachment();
        attachment.setPath(file.getPath());
        attachment.setFilename("receipt.pdf");
        // The attachment's file holds the text "receipt", which the last assertion reads back from
        // the server to prove it was uploaded.
        tagged.getAttachments().add(attachment);
        DataManager.getInstance().updateItem(tagged);

        main.findViewById(R.id.ivReportCreate).performClick();
        EditReportActivity edit = AppRunner.next(EditReportActivity.class);
        edit.findViewById(R.id.addImageView).performClick();
        Intent pickIntent = shadowOf(edit).getNextStartedActivity();
        PickItemActivity pick = Robolectric.buildActivity(PickItemActivity.class, pickIntent).setup().get();
        assertEquals(2, pick.shownConsumedItems.size());
        // Row 0 of the picker list sits above the items, so an item at index i of
        // shownConsumedItems is at row 1 + i; if plain is at index 0, row 1 is clicked.
        pick.itemListView.performItemClick(null, 1 + pick.shownConsumedItems.indexOf(plain), 0);

        // the tag filter: only the tagged item is left to pick
        pick.filterImageView.performClick();
        PickItemsFilterDialogFragment filter = ReportJobTest.fragment(pick, PickItemsFilterDialogFragment.class);
        ViewGroup tags = (ViewGroup) filter.getView().findViewById(R.id.alert_dialog_items_filter_categories_container);
        ((ViewGroup) tags.getChildAt(0)).getChildAt(0).performClick();
        filter.getView().findViewById(R.id.alert_dialog_items_filter_ok_button).performClick();
        assertEquals(1, pick.shownConsumedItems.size());
        pick.itemListView.performItemClick(null, 1, 0);
        pick.findViewById(R.id.textViewDone).performClick();
        // The picker's result is handed to the editor by hand, which then holds both picked items.
        shadowOf(edit).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals(2, edit.itemList.size());

        // a long press takes the plain item out again
        ListView list = (ListView) edit.findViewById(R.id.itemListView);
        // Finds which of the two editor items is plain and offsets its index past the header row;
        // if plain is second, row is 2.
        int row = 1 + edit.itemList.indexOf(edit.itemList.get(0).getLocalId() == plain.getLocalId() ? edit.itemList.get(0) : edit.itemList.get(1));
        list.getOnItemLongClickListener().onItemLongClick(list, list, row, 0);
        ReportJobTest.fragment(edit, OperationDialogFragment.class).getView().findViewById(R.id.deleteButton).performClick();
        assertEquals(1, edit.itemList.size());

        // The approver is set straight on the report so the submit check for a missing manager
        // passes without the manager picker.
        edit.report.setManagerList(Collections.singletonList(DataManager.getInstance().getUser(colleague)));
        edit.findViewById(R.id.submitButton).performClick();
        AppRunner.waitFor(edit::isFinishing);
        Report sent = DataManager.getInstance().getReportByLocalId(edit.report.getLocalId());
        assertEquals(1, Reports.itemCount(sent.getServerId()));
        ReportItem up = DataManager.getInstance().getReportItems(sent.getLocalId()).get(0);
        assertEquals(tagged.getLocalId(), up.getLocalId());
        assertEquals("receipt", Items.file("attachment", up.getAttachments().get(0).getId()));
        // The item taken out of the report is stored with no report, and only the tagged one went
        // up with it.
        assertNull(DataManager.getInstance().getItem(plain.getLocalId()).getReport());
    }

    /** b. With templates, "+" opens the template list; the report made from one is saved with it. */
    @Test
    public void reportIsMadeFromATemplate() throws Exception
    {
        // A template with no form fields, so the editor needs only a title before saving.
        int template = Reports.addTemplate(me, "Travel");
        MainActivity main = main();
        main.findViewById(R.id.ivReportCreate).performClick();
        TemplateActivity templates = AppRunner.next(TemplateActivity.class);
        ((ListView) templates.findViewById(R.id.templateListView)).performItemClick(null, 0, 0);
        EditReportActivity edit = AppRunner.next(EditReportActivity.class);
        // Choosing the template's row carries its id into the new report, which saving then sends
        // as template_id.
        assertEquals(template, edit.report.getTemplateId());

        edit.titleEditText.setText("Trip to Shanghai");
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        int serverId = DataManager.getInstance().getReportByLocalId(edit.report.getLocalId()).getServerId();
        assertEquals(template, Reports.report(serverId).getIntValue("template_id"));
    }

    /** a. The filter narrows my reports to the statuses ticked. */
    @Test
    public void filterNarrowsReportsByStatus() throws Exception
    {
        MainActivity main = main();
        // Two local reports with no server id; the title prefix picks draft or submitted status.
        for (String title : new String[] {"Draft one", "Sent one"})
        {
            Report report = new Report();
            report.setSender(AppSession.getInstance().getCurrentUser());
            report.setTitle(title);
            report.setStatus(title.startsWith("Draft") ? Report.STATUS_DRAFT : Report.STATUS_SUBMITTED);
            DataManager.getInstance().saveReport(report);
        }
        // A new main screen lists the reports just saved; screen is a final alias so the lambda
        // can read it while main is reassigned.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity screen = main;
        AppRunner.waitFor(() -> ReportJobTest.row(ReportJobTest.rows(screen, R.id.lv_report), "Sent one") > 0);

        main.findViewById(R.id.iv_report_filter).performClick();
        ReportFilterDialogFragment filter = ReportJobTest.fragment(main, ReportFilterDialogFragment.class);
        android.widget.GridView grid = (android.widget.GridView) filter.getView().findViewById(R.id.alert_dialog_report_filter_gridview);
        // The grid position used is the status constant itself, ticking the submitted status.
        grid.performItemClick(null, Report.STATUS_SUBMITTED, 0);
        filter.getView().findViewById(R.id.alert_dialog_items_filter_ok_button).performClick();
        AppRunner.idle(100);
        // With the filter on, the list has no section headers, so the one match is at row 1 and
        // the draft is gone.
        assertEquals(1, ReportJobTest.row(ReportJobTest.rows(main, R.id.lv_report), "Sent one"));
        assertEquals(-1, ReportJobTest.row(ReportJobTest.rows(main, R.id.lv_report), "Draft one"));
    }

    /** a. The filter sheet's amount option sorts the received reports by amount. */
    @Test
    public void filterSortsReceivedReportsByAmount() throws Exception
    {
        // Each received report gets one item of the given amount, linked through rid; titles take
        // the double's text, so 640 becomes "Claim 640.0".
        for (double amount : new double[] {640, 1280.5, 95.3})
        {
            int report = Reports.send(colleague, "Claim " + amount, 1, Collections.singletonList(me), Collections.emptyList());
            Items.item(Items.addItem(colleague, new JSONObject().fluentPut("amount", amount).fluentPut("currency", "CNY"))).put("rid", report);
        }
        MainActivity main = main();
        main.findViewById(R.id.tv_report_other).performClick();
        AppRunner.waitFor(() -> ReportJobTest.row(ReportJobTest.rows(main, R.id.lv_report), "Claim 95.3") > 0);

        main.findViewById(R.id.iv_report_filter).performClick();
        ReportFilterDialogFragment filter = ReportJobTest.fragment(main, ReportFilterDialogFragment.class);
        // Choosing this radio and confirming orders the received list by amount, largest first:
        // 1280.5 at row 1, 640.0 at row 2, 95.3 at row 3.
        filter.getView().findViewById(R.id.alert_dialog_items_filter_date_radio).performClick();
        filter.getView().findViewById(R.id.alert_dialog_items_filter_ok_button).performClick();
        AppRunner.idle(100);
        assertEquals(1, ReportJobTest.row(ReportJobTest.rows(main, R.id.lv_report), "Claim 1280.5"));
        assertEquals(2, ReportJobTest.row(ReportJobTest.rows(main, R.id.lv_report), "Claim 640.0"));
        assertEquals(3, ReportJobTest.row(ReportJobTest.rows(main, R.id.lv_report), "Claim 95.3"));
    }

    /** c. Opening the item picker on a borrowing report and pressing Done leaves it a borrowing report. */
    @Test
    public void pickerKeepsTheReportType() throws Exception
    {
        MainActivity main = main();
        Report report = new Report();
        report.setSender(AppSession.getInstance().getCurrentUser());
        report.setTitle("Advance");
        // Type 2 is set here and must still be 2 after the picker returns.
        report.setType(2);
        DataManager.getInstance().saveReport(report);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditReportActivity edit = ReportJobTest.open(main, "Advance", EditReportActivity.class);
        edit.findViewById(R.id.addImageView).performClick();
        Intent pickIntent = shadowOf(edit).getNextStartedActivity();
        PickItemActivity pick = Robolectric.buildActivity(PickItemActivity.class, pickIntent).setup().get();
        // Done is pressed with nothing picked, and the empty result goes back to the editor; the
        // report's type must survive it.
        pick.findViewById(R.id.textViewDone).performClick();
        shadowOf(edit).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals(2, edit.report.getType());
    }
}
