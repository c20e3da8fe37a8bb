package com.pridevex.reim.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.http.PendingTracker;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.widget.dialogFragment.ReportDialogFragment;
import classes.widget.dialogFragment.ReportFilterDialogFragment;
import com.alibaba.fastjson.JSONObject;
import stubs.ReimServer;
import stubs.Reports;

/** Reports and approvals: each job from the screen the user starts it on, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest
{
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

    /** The app started on its main screen, the company's members synced. */
    MainActivity main()
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppRunner.next(MainActivity.class);
        // the start's sync over, so that what a test saves next goes up with the next one
        AppRunner.waitFor(() -> DataManager.getInstance().getUser(colleague) != null && PendingTracker.isIdle());
        return main;
    }

    /** One of my reports as the app keeps it: with serverId, one that went to the server. */
    Report myReport(String title, int status, int serverId)
    {
        Report report = new Report();
        User sender = new User();
        sender.setId(me);
        report.setSender(sender);
        report.setTitle(title);
        report.setStatus(status);
        report.setServerID(serverId);
        DataManager.getInstance().saveReport(report);
        return report;
    }

    static ListAdapter rows(FragmentActivity activity, int listId)
    {
        return ((ListView) activity.findViewById(listId)).getAdapter();
    }

    /** The row (below the list's header) whose report has this title. */
    static int row(ListAdapter adapter, String title)
    {
        for (int i = 0; i < adapter.getCount(); i++)
        {
            Object o = adapter.getItem(i);
            if (o instanceof Report && title.equals(((Report) o).getTitle()))
            {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type)
    {
        final Fragment[] found = new Fragment[1];
        AppRunner.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
            {
                if (type.isInstance(f) && f.getView() != null)
                {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    static EditText editText(View view)
    {
        if (view instanceof EditText)
        {
            return (EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
        {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /** The alert dialog the app shows last. */
    static AlertDialog alert()
    {
        final AlertDialog[] found = new AlertDialog[1];
        AppRunner.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
            {
                if (dialog instanceof AlertDialog && dialog.isShowing())
                {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void confirm()
    {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** a. The reports tab: my reports and those sent to me, the badge, the filter, deleting one. */
    @Test
    public void reportsTabListsFiltersAndDeletes() throws Exception
    {
        myReport("Taxi", Report.STATUS_DRAFT, -1);
        int boss = ReimServer.addAccount("13800138003", "secret789", "Acme");
        Reports.send(colleague, "Gifts", 1, Collections.singletonList(me), Collections.emptyList());
        int sent = Reports.send(colleague, "Trip to Beijing", 1, Collections.singletonList(boss), Collections.singletonList(me));
        MainActivity main = main();
        // the reports tab syncs and counts when it shows (the start's sync on the items page holds
        // its own back)
        main.findViewById(R.id.tabItemReport).performClick();

        // the badge counts the report waiting for my decision; mine shows my draft under its header
        AppRunner.waitFor(() -> main.findViewById(R.id.tv_report_other_badge).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_report_other_badge)).getText().toString());
        AppRunner.waitFor(() -> row(rows(main, R.id.lv_report), "Taxi") > 0);
        assertEquals(UiUtils.getString(R.string.draft), ((Report) rows(main, R.id.lv_report).getItem(row(rows(main, R.id.lv_report), "Taxi") - 1)).getHeader());

        // the filter (drafts ticked) shows my reports flat, without section headers
        main.findViewById(R.id.iv_report_filter).performClick();
        View sheet = fragment(main, ReportFilterDialogFragment.class).getView();
        ((android.widget.GridView) sheet.findViewById(R.id.alert_dialog_report_filter_gridview)).performItemClick(null, Report.STATUS_DRAFT, 0);
        sheet.findViewById(R.id.alert_dialog_items_filter_ok_button).performClick();
        AppRunner.idle(100);
        assertEquals(1, row(rows(main, R.id.lv_report), "Taxi"));

        // others: the colleague's report comes from the server
        main.findViewById(R.id.tv_report_other).performClick();
        AppRunner.waitFor(() -> row(rows(main, R.id.lv_report), "Trip to Beijing") > 0);

        // deleting the one copied to me from my list: the server drops it from my list, and so does the app
        ListView list = (ListView) main.findViewById(R.id.lv_report);
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(rows(main, R.id.lv_report), "Trip to Beijing"), 0);
        fragment(main, ReportDialogFragment.class).getView().findViewById(R.id.alert_dialog_report_delete_button).performClick();
        confirm();
        AppRunner.waitFor(() -> row(rows(main, R.id.lv_report), "Trip to Beijing") < 0);
        assertNull(DataManager.getInstance().findReport(sent));
        assertEquals(UiUtils.getString(R.string.succeed_in_deleting_report), ShadowToast.getTextOfLatestToast());
    }

    /** A draft of mine holding one new item (not yet on the server), as the items screens leave it; the next sync sends both up. */
    Report draftWithItem(String title, double amount)
    {
        Report draft = myReport(title, Report.STATUS_DRAFT, -1);
        ReportItem item = new ReportItem();
        item.setAmount(amount);
        item.setCategory(DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCurrentCompanyID()).get(0));
        item.setUser(AppSession.getInstance().getCurrentUser());
        item.setReport(draft);
        DataManager.getInstance().saveNewItem(item);
        return draft;
    }

    /** Opens my report of that title from the reports tab. */
    static <T extends FragmentActivity> T open(MainActivity main, String title, Class<T> screen)
    {
        AppRunner.waitFor(() -> row(rows(main, R.id.lv_report), title) > 0);
        ListView list = (ListView) main.findViewById(R.id.lv_report);
        list.performItemClick(null, row(rows(main, R.id.lv_report), title), 0);
        return AppRunner.next(screen);
    }

    /** The main screen again once the sync it starts (after the last one) has sent my draft up, still a draft. */
    static MainActivity mainAgain(Report draft)
    {
        AppRunner.waitFor(PendingTracker::isIdle);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRunner.waitFor(() -> DataManager.getInstance().getReportByLocalId(draft.getLocalId()).getServerId() > 0 && PendingTracker.isIdle());
        // shown once more, it lists the draft with its server id
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.waitFor(PendingTracker::isIdle);
        return main;
    }

    /** Opens my draft; the editor loads the server's copy. */
    static EditReportActivity openDraft(MainActivity main, Report draft)
    {
        EditReportActivity edit = open(main, draft.getTitle(), EditReportActivity.class);
        AppRunner.waitFor(() -> edit.reportLoaded);
        AppRunner.waitForLoading();
        return edit;
    }

    /** b, h. A draft gets an approver and is submitted: its item goes up first, then the report; the checks and the budget warning. */
    @Test
    public void draftIsSubmittedWithItsItemsAfterTheChecks() throws Exception
    {
        main();
        Report draft = draftWithItem("Client dinner", 380);
        MainActivity main = mainAgain(draft);
        EditReportActivity edit = openDraft(main, draft);
        assertEquals(1, edit.itemList.size());

        // no approver yet: the app refuses to submit
        edit.findViewById(R.id.submitButton).performClick();
        assertEquals(UiUtils.getString(R.string.error_no_manager), ShadowToast.getTextOfLatestToast());

        // the approver is picked among the colleagues
        edit.findViewById(R.id.managerTextView).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        PickManagerActivity picker = Robolectric.buildActivity(PickManagerActivity.class, pick).setup().get();
        ListView members = (ListView) picker.findViewById(R.id.managerListView);
        for (int i = 0; i < members.getAdapter().getCount(); i++)
        {
            if (members.getAdapter().getItem(i) instanceof User && ((User) members.getAdapter().getItem(i)).getId() == colleague)
            {
                members.performItemClick(null, i, 0);
            }
        }
        picker.findViewById(R.id.confirmTextView).performClick();
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(colleague, edit.report.getManagerList().get(0).getId());

        // over the category's budget: the server refuses and the app names the category
        int category = edit.itemList.get(0).getCategory().getId();
        Reports.setQuota(category, 300);
        edit.findViewById(R.id.submitButton).performClick();
        AppRunner.waitFor(() -> !edit.overdrawnIDList.isEmpty());
        assertEquals(Collections.singletonList(category), edit.overdrawnIDList);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(DataManager.getInstance().getCategory(category).getName()));

        Reports.setQuota(category, 500);
        edit.findViewById(R.id.submitButton).performClick();
        AppRunner.waitFor(edit::isFinishing);
        Report sent = DataManager.getInstance().getReportByLocalId(draft.getLocalId());
        assertEquals(Report.STATUS_SUBMITTED, sent.getStatus());
        JSONObject onServer = Reports.report(sent.getServerId());
        assertEquals(1, onServer.getIntValue("status"));
        assertEquals(Arrays.asList(colleague), onServer.getJSONArray("managers").toJavaList(Integer.class));
        assertTrue(DataManager.getInstance().getReportItems(draft.getLocalId()).get(0).getServerId() > 0);
        assertEquals(1, Reports.itemCount(sent.getServerId()));

        // a new report with no items cannot be submitted
        main.findViewById(R.id.ivReportCreate).performClick();
        EditReportActivity empty = AppRunner.next(EditReportActivity.class);
        empty.findViewById(R.id.submitButton).performClick();
        assertEquals(UiUtils.getString(R.string.error_no_items), ShadowToast.getTextOfLatestToast());
    }

    /** d, e. Over the project budget: the items of the categories it names are marked, and the dialog's confirm closes the editor. */
    @Test
    public void projectBudgetMarksItsItemsAndConfirmCloses() throws Exception
    {
        main();
        draftWithItem("Team offsite", 900);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditReportActivity edit = open(main, "Team offsite", EditReportActivity.class);
        edit.report.setManagerList(Collections.singletonList(DataManager.getInstance().getUser(colleague)));
        Reports.setProjectBudget(me, 500);
        edit.findViewById(R.id.submitButton).performClick();
        AlertDialog dialog = alert();
        View row = edit.adapter.getView(1, null, (ListView) edit.findViewById(R.id.itemListView));
        assertEquals(UiUtils.getColor(R.color.list_item_pressed), ((ColorDrawable) row.getBackground()).getColor());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(edit::isFinishing);
    }

    /** c, e. My submitted report: its detail from the server, its approval history, a reminder, then revoking it. */
    @Test
    public void submittedReportShowsHistoryRemindsAndRevokes() throws Exception
    {
        int id = Reports.send(me, "Hotel", 1, Collections.singletonList(colleague), Collections.emptyList());
        myReport("Hotel", Report.STATUS_SUBMITTED, id);
        MainActivity main = main();
        ShowReportActivity show = open(main, "Hotel", ShowReportActivity.class);
        assertTrue(show.myReport);
        AppRunner.waitFor(() -> ((TextView) show.findViewById(R.id.managerTextView)).getText().toString().equals("13800138002"));

        show.findViewById(R.id.approveInfoTextView).performClick();
        ApproveInfoActivity info = AppRunner.next(ApproveInfoActivity.class);
        AppRunner.waitFor(() -> info.approveInfoList.size() == 2 && !info.timeTextView.getText().toString().isEmpty());
        int waiting = info.approveInfoList.get(1).getUserId() == colleague ? 1 : 0;
        info.adapter.getView(waiting, null, (ListView) info.findViewById(R.id.infoListView)).findViewById(R.id.approveInfo_alert).performClick();
        AppRunner.waitFor(() -> Reports.ALERTS.contains(colleague + " " + id));

        show.findViewById(R.id.revokeButton).performClick();
        confirm();
        AppRunner.waitFor(() -> show.report.getStatus() == Report.STATUS_DRAFT);
        assertEquals(Report.STATUS_DRAFT, Reports.status(id));
        assertEquals(Report.STATUS_DRAFT, DataManager.getInstance().findReport(id).getStatus());
        AppRunner.waitFor(() -> show.findViewById(R.id.revokeButton).getVisibility() == View.GONE);
    }

    /** d. Comments on a report copied to me: read, then one added. */
    @Test
    public void commentsAreReadAndAdded() throws Exception
    {
        int boss = ReimServer.addAccount("13800138003", "secret789", "Acme");
        int id = Reports.send(colleague, "Taxi to airport", 1, Collections.singletonList(boss), Collections.singletonList(me));
        MainActivity main = main();
        main.findViewById(R.id.tv_report_other).performClick();
        ShowReportActivity show = open(main, "Taxi to airport", ShowReportActivity.class);
        assertFalse(show.myReport);
        AppRunner.waitForLoading();
        show.findViewById(R.id.commentButton).performClick();
        CommentActivity comment = AppRunner.next(CommentActivity.class);
        AppRunner.waitFor(() -> comment.findViewById(R.id.noResultLayout).getVisibility() == View.VISIBLE);
        AppRunner.waitForLoading();

        comment.commentEditText.setText("Receipt attached?");
        comment.findViewById(R.id.sendTextView).performClick();
        AppRunner.waitFor(() -> comment.commentEditText.getText().length() == 0);
        assertEquals(1, comment.comments.size());
        assertEquals("Receipt attached?", Reports.report(id).getJSONArray("comments").getJSONObject(0).getString("comment"));
    }

    /** Comment authors are named from the stored members. */
    @Test
    public void commentShowsItsAuthorsName() throws Exception
    {
        int boss = ReimServer.addAccount("13800138003", "secret789", "Acme");
        int id = Reports.send(colleague, "Taxi to airport", 1, Collections.singletonList(boss), Collections.singletonList(me));
        Reports.report(id).getJSONArray("comments").add(new JSONObject().fluentPut("cid", 1).fluentPut("uid", colleague)
                .fluentPut("comment", "Receipt attached").fluentPut("lastdt", 1700000000));
        MainActivity main = main();
        main.findViewById(R.id.tv_report_other).performClick();
        ShowReportActivity show = open(main, "Taxi to airport", ShowReportActivity.class);
        AppRunner.waitForLoading();
        show.findViewById(R.id.commentButton).performClick();
        CommentActivity comment = AppRunner.next(CommentActivity.class);
        ListView list = (ListView) comment.findViewById(R.id.commentListView);
        AppRunner.waitFor(() -> !comment.comments.isEmpty() && ((TextView) comment.adapter.getView(0, null, list)
                .findViewById(R.id.reviewerTextView)).getText().toString().equals("13800138002"));
    }

    /** A second user on the same phone: after I sign out and my boss signs in, the report sent to us both is on his list too. */
    @Test
    public void nextUserSeesTheReportsSentToHim() throws Exception
    {
        int boss = ReimServer.addAccount("13800138003", "secret789", "Acme");
        Reports.send(colleague, "Trip to Beijing", 1, Collections.singletonList(boss), Collections.singletonList(me));
        MainActivity main = main();
        main.findViewById(R.id.tv_report_other).performClick();
        AppRunner.waitFor(() -> row(rows(main, R.id.lv_report), "Trip to Beijing") > 0);

        ReimApplication.logout();
        AppSession.getInstance().setAccessToken(ReimServer.signIn(boss));
        AppSession.getInstance().setLoggedIn(true);
        AppSession.getInstance().save();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity his = AppRunner.next(MainActivity.class);
        his.findViewById(R.id.tv_report_other).performClick();
        AppRunner.waitFor(() -> row(rows(his, R.id.lv_report), "Trip to Beijing") > 0);
    }

    /** f. Approving one report and rejecting another with a note: the submitter's reports change status. */
    @Test
    public void receivedReportsAreApprovedAndRejected() throws Exception
    {
        int first = Reports.send(colleague, "Train tickets", 1, Collections.singletonList(me), Collections.emptyList());
        int second = Reports.send(colleague, "Gifts", 1, Collections.singletonList(me), Collections.emptyList());
        MainActivity main = main();
        main.findViewById(R.id.tv_report_other).performClick();

        ApproveReportActivity approve = open(main, "Train tickets", ApproveReportActivity.class);
        AppRunner.waitForLoading();
        approve.findViewById(R.id.approveButton).performClick();
        confirm();
        AppRunner.waitFor(approve::isFinishing);
        assertEquals(Report.STATUS_APPROVED, Reports.status(first));
        assertEquals(UiUtils.getString(R.string.notify_report_accepted), ShadowToast.getTextOfLatestToast());

        ApproveReportActivity reject = open(main, "Gifts", ApproveReportActivity.class);
        AppRunner.waitForLoading();
        reject.findViewById(R.id.allRejectButton).performClick();
        AlertDialog dialog = alert();
        editText(dialog.getWindow().getDecorView()).setText("Not a business expense");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(reject::isFinishing);
        assertEquals(Report.STATUS_REJECTED, Reports.status(second));
        assertEquals("Not a business expense", Reports.report(second).getJSONArray("comments").getJSONObject(0).getString("comment"));
    }

    /** g, h. Exporting an approved report by e-mail; a report deleted on the server leaves the app too. */
    @Test
    public void reportIsExportedAndDeletedOneDropped() throws Exception
    {
        int id = Reports.send(me, "Conference", 1, Collections.singletonList(colleague), Collections.emptyList());
        Reports.report(id).put("status", Report.STATUS_APPROVED);
        myReport("Conference", Report.STATUS_APPROVED, id);
        MainActivity main = main();
        AppRunner.waitFor(() -> row(rows(main, R.id.lv_report), "Conference") > 0);
        ListView list = (ListView) main.findViewById(R.id.lv_report);
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(rows(main, R.id.lv_report), "Conference"), 0);
        fragment(main, ReportDialogFragment.class).getView().findViewById(R.id.alert_dialog_report_export_button).performClick();
        ExportActivity export = AppRunner.next(ExportActivity.class);
        ((EditText) export.findViewById(R.id.emailEditText)).setText("boss@acme.example");
        export.findViewById(R.id.exportButton).performClick();
        AppRunner.waitFor(export::isFinishing);
        assertEquals(Collections.singletonList("boss@acme.example " + id), Reports.MAILS);

        // deleted on the server meanwhile: opening it drops it
        Reports.deleteElsewhere(id);
        ShowReportActivity show = open(main, "Conference", ShowReportActivity.class);
        AppRunner.waitFor(show::isFinishing);
        assertNull(DataManager.getInstance().findReport(id));
    }

    /** The fields of the form used below: a group holding a required text field and an option field. */
    static com.alibaba.fastjson.JSONArray formFields()
    {
        return com.alibaba.fastjson.JSON.parseArray("[{id:11,name:'Trip',type:0,children:[{id:12,name:'Purpose',type:1,required:true},"
                + "{id:13,name:'Class',type:2,property:{options:'[\\\"Economy\\\",\\\"Business\\\"]'}}]}]");
    }

    /** b. A report made from a template holds its form fields: filled, saved with it, and loaded again from the server. */
    @Test
    public void templateFormFieldsAreSavedAndLoadedAgain() throws Exception
    {
        Reports.addTemplate(me, "Travel", formFields());
        MainActivity main = main();
        main.findViewById(R.id.ivReportCreate).performClick();
        ((ListView) AppRunner.next(TemplateActivity.class).findViewById(R.id.templateListView)).performItemClick(null, 0, 0);
        EditReportActivity edit = AppRunner.next(EditReportActivity.class);
        edit.titleEditText.setText("Trip to Shanghai");
        edit.formItemList.get(0).getChildren().get(0).getInputEditText().setText("Client visit");
        edit.formItemList.get(0).getChildren().get(1).getInputTextView().performClick();
        alert().getListView().performItemClick(null, 1, 0);
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        int id = DataManager.getInstance().getReportByLocalId(edit.report.getLocalId()).getServerId();
        assertEquals("[{\"id\":12,\"value\":\"Client visit\"},{\"id\":13,\"value\":\"Business\"}]", Reports.report(id).getJSONArray("form").toJSONString());

        // changed on another device meanwhile: reopening shows the server's values
        Reports.report(id).getJSONArray("form").getJSONObject(1).put("value", "Economy");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditReportActivity reopened = open(main, "Trip to Shanghai", EditReportActivity.class);
        AppRunner.waitFor(() -> reopened.reportLoaded);
        AppRunner.waitForLoading();
        assertEquals("Client visit", reopened.formItemList.get(0).getChildren().get(0).getInputEditText().getText().toString());
        assertEquals("Economy", reopened.formItemList.get(0).getChildren().get(1).getInputTextView().getText().toString());
    }

    /** b. The approval flow asks for my own manager: the server's suggestion is shown, and submitting with it adds him (with him the check passes, as above). */
    @Test
    public void submitCheckSuggestsMyManager() throws Exception
    {
        int boss = ReimServer.addAccount("13800138003", "secret789", "Acme");
        Reports.setManager(me, boss);
        main();
        AppRunner.waitFor(() -> DataManager.getInstance().getUser(boss) != null);
        Report draft = draftWithItem("Client dinner", 80);
        draft.setManagerList(Collections.singletonList(DataManager.getInstance().getUser(colleague)));
        DataManager.getInstance().saveReport(draft);
        MainActivity main = mainAgain(draft);
        EditReportActivity edit = openDraft(main, draft);
        edit.findViewById(R.id.submitButton).performClick();
        AlertDialog dialog = alert();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("13800138003"));
        assertEquals(Report.STATUS_DRAFT, Reports.status(DataManager.getInstance().getReportByLocalId(draft.getLocalId()).getServerId()));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(edit::isFinishing);
        Report sent = DataManager.getInstance().getReportByLocalId(draft.getLocalId());
        assertEquals(Report.STATUS_SUBMITTED, Reports.status(sent.getServerId()));
        assertEquals(Arrays.asList(colleague, boss), Reports.report(sent.getServerId()).getJSONArray("managers").toJavaList(Integer.class));
    }

    /** An approver who is no longer in my company: the check fails with the server's reason and nothing is sent. */
    @Test
    public void submitCheckErrorKeepsTheDraft() throws Exception
    {
        User gone = new User();
        gone.setId(ReimServer.addAccount("13800138009", "secret000", "Other Co"));
        main();
        Report draft = draftWithItem("Client dinner", 80);
        draft.setManagerList(Collections.singletonList(gone));
        DataManager.getInstance().saveReport(draft);
        MainActivity main = mainAgain(draft);
        EditReportActivity edit = openDraft(main, draft);
        edit.findViewById(R.id.submitButton).performClick();
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(UiUtils.getString(R.string.error_submit_report)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not in your company"));
        assertFalse(edit.isFinishing());
        assertEquals(Report.STATUS_DRAFT, DataManager.getInstance().getReportByLocalId(draft.getLocalId()).getStatus());
        assertEquals(Report.STATUS_DRAFT, Reports.status(DataManager.getInstance().getReportByLocalId(draft.getLocalId()).getServerId()));
    }

    /** A required form field left empty: the report is not submitted. */
    @Test
    public void requiredFormFieldIsAskedForBeforeSubmitting() throws Exception
    {
        int template = Reports.addTemplate(me, "Travel", formFields());
        main();
        Report draft = draftWithItem("Client dinner", 80);
        draft.setTemplateID(template);
        draft.setManagerList(Collections.singletonList(DataManager.getInstance().getUser(colleague)));
        DataManager.getInstance().saveReport(draft);
        MainActivity main = mainAgain(draft);
        EditReportActivity edit = openDraft(main, draft);
        edit.findViewById(R.id.submitButton).performClick();
        assertEquals(UiUtils.getString(R.string.error_compulsory_content_empty) + ": Purpose", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(Report.STATUS_DRAFT, Reports.status(DataManager.getInstance().getReportByLocalId(draft.getLocalId()).getServerId()));
    }

    /** After a sync, the lists show the item's category and report. */
    @Test
    public void syncedItemShowsItsCategoryAndReport() throws Exception
    {
        main();
        Report draft = draftWithItem("Client dinner", 380);
        MainActivity main = mainAgain(draft);
        EditReportActivity edit = openDraft(main, draft);
        ReportItem item = edit.itemList.get(0);
        View row = edit.adapter.getView(1, null, (ListView) edit.findViewById(R.id.itemListView));
        assertEquals(DataManager.getInstance().getCategory(item.getCategory().getId()).getName(), ((TextView) row.findViewById(R.id.categoryTextView)).getText().toString());

        // the items tab's row of the item names its report
        ListView items = (ListView) main.findViewById(R.id.itemListView);
        AppRunner.waitFor(() -> items.getCount() > 2);
        int at = 1;
        while (!(items.getItemAtPosition(at) instanceof ReportItem) || ((ReportItem) items.getItemAtPosition(at)).getAmount() != 380)
            at++;
        row = items.getAdapter().getView(at, null, items);
        assertEquals("Client dinner", ((TextView) row.findViewById(R.id.reportTextView)).getText().toString());
    }
}
