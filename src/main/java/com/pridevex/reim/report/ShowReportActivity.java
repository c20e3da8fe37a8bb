/*
 * Shows a report's title, status, sender, approvers, copied users, amount and items; refreshView
 * draws them from the report and itemList fields. On entry it shows the report from the intent.
 * For a report with a server id, and when online, it then requests the details from the server.
 * updateReportData swaps in a server copy, and fetchGroupAndUpdate first requests the group list
 * and passes the new report and items to that request's handler. Revoke is shown only for the
 * user's own submitted report; it asks for confirmation and then requests the draft status.
 */
package com.pridevex.reim.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.flow.request.ReportDetailRequest;
import app.flow.request.ReportStatusRequest;
import app.request.group.GroupListRequest;
import classes.adapter.ReportItemListViewAdapter;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A report read-only: its own (myReport) or one sent to the user. The server copy is loaded on
 * entry; a submitted own report can be revoked to a draft. Comments and the approval history
 * open from here.
 */
public class ShowReportActivity extends BaseActivity
{
    Report report;
    /**
     * False unless the caller sets the "myReport" extra; it decides whether server items are saved
     * locally and whether revoke can show.
     */
    boolean myReport;
    /**
     * Starts empty, so the first draw lists no items until the server copy arrives.
     */
    List<ReportItem> itemList = new ArrayList<>();
    DataManager dbManager;
    DataManager database;
    ReportItemListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_show);
        dbManager = database = DataManager.getInstance();
        report = (Report) getIntent().getSerializableExtra("report");
        myReport = getIntent().getBooleanExtra("myReport", false);

        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        findViewById(R.id.commentButton).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(ShowReportActivity.this, CommentActivity.class);
                intent.putExtra("report", report);
                intent.putExtra("myReport", myReport);
                UiUtils.startActivity(ShowReportActivity.this, intent);
            }
        });
        findViewById(R.id.approveInfoTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(ShowReportActivity.this, ApproveInfoActivity.class);
                intent.putExtra("report", report);
                UiUtils.startActivity(ShowReportActivity.this, intent);
            }
        });
        findViewById(R.id.revokeButton).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowReportActivity.this);
                builder.setTitle(R.string.prompt);
                builder.setMessage(R.string.prompt_revoke_report);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        showProgressDialog();
                        // Asks the server to set the report back to draft; the reply goes to
                        // ShowReportCallback.
                        new ReportStatusRequest(report.getServerId(), Report.STATUS_DRAFT, "").visit(new ShowReportCallback(ShowReportActivity.this));
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
            }
        });
        // updateReportData swaps the itemList object, so refreshView hands the list to the adapter
        // again on each draw.
        adapter = new ReportItemListViewAdapter(this, itemList, new ArrayList<Integer>(), false);
        ((ListView) findViewById(R.id.itemListView)).setAdapter(adapter);
        ((ListView) findViewById(R.id.itemListView)).setOnItemClickListener(new ShowReportItemClickListener(this));
        // Draws the intent's copy at once, so the screen has content while the server copy loads
        // or when offline.
        refreshView();

        // A server id of 0 or less has nothing to fetch, and offline the intent's copy stays as
        // shown.
        if (report.getServerId() > 0 && NetworkUtils.isNetConnected())
        {
            showProgressDialog();
            new ReportDetailRequest(report.getServerId()).visit(new ShowReportSubmitResponseHandler(this, report.getLocalId()));
        }
    }

    /** Keeps the server copy: own reports and their items in the store, others' in memory. */
    void updateReportData(Report newReport, List<ReportItem> items)
    {
        // The shown report's local id is carried over to the server copy before it is stored or
        // kept.
        newReport.setLocalId(report.getLocalId());
        // A report with a local id of 0 or less is not written to the store.
        if (report.getLocalId() > 0)
        {
            dbManager.updateReport(newReport);
        }
        for (ReportItem item : items)
        {
            // Items are linked to the new report and saved only for the user's own report; for
            // others they are kept only in itemList.
            if (myReport)
            {
                item.setReport(newReport);
                dbManager.saveItem(item);
            }
        }
        // Both fields are swapped without redrawing, so refreshView must be called to show them.
        report = newReport;
        itemList = items;
    }

    /**
     * Requests the group list first; ReportItemsLoadResponseHandler receives the new report and
     * items to finish the update.
     */
    void fetchGroupAndUpdate(Report newReport, List<ReportItem> items)
    {
        new GroupListRequest().visit(new ReportItemsLoadResponseHandler(this, newReport, items));
    }

    void refreshView()
    {
        ((TextView) findViewById(R.id.titleTextView)).setText(report.getTitle());
        ((TextView) findViewById(R.id.statusTextView)).setText(report.getStatusText());
        // A report without a sender is looked up as id -1 instead of failing on null.
        UiUtils.setNickname((TextView) findViewById(R.id.senderTextView), dbManager.getUser(report.getSender() == null ? -1 : report.getSender().getId()));
        ((TextView) findViewById(R.id.managerTextView)).setText(names(report.getManagerList()));
        ((TextView) findViewById(R.id.ccTextView)).setText(names(report.getCCList()));
        ((TextView) findViewById(R.id.totalTextView)).setText(ValidationUtils.formatAmount(report.getAmount()));
        ((TextView) findViewById(R.id.itemCountTextView)).setText(Integer.toString(itemList.size()));
        // Revoke is offered only on the user's own report while it is submitted, and each redraw
        // re-checks this after a status change.
        findViewById(R.id.revokeButton).setVisibility(myReport && report.getStatus() == Report.STATUS_SUBMITTED ? View.VISIBLE : View.GONE);
        adapter.updateData(itemList, new ArrayList<Integer>());
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins nicknames with a comma and a space, so two users give "A, B"; a null or empty list
     * gives an empty string.
     */
    static String names(List<User> users)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; users != null && i < users.size(); i++)
        {
            builder.append(i > 0 ? ", " : "").append(users.get(i).getNickname());
        }
        return builder.toString();
    }
}
