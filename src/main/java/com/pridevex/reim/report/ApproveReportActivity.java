/*
 * Lets an approver decide on a report received through the intent. The intent's copy is drawn at
 * once, then ReportDetailRequest asks for the server copy. saveReport stores a reply,
 * sendGetMembersRequest fetches the group list through ApproveReportCreateCallback, and
 * refreshView redraws. Approving first sends ApproveCheckRequest, and approveReport later sends
 * the approved status. Rejecting asks for a note in a dialog and sends the rejected status with
 * it.
 */
package com.pridevex.reim.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.flow.request.ApproveCheckRequest;
import app.flow.request.ReportDetailRequest;
import app.flow.request.ReportStatusRequest;
import app.request.group.GroupListRequest;
import classes.adapter.ReportItemListViewAdapter;
import classes.model.Report;
import classes.model.ReportItem;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A report sent to the user for a decision: approve it, or reject it with a note. The server
 * copy is loaded on entry; a report deleted there is dropped from the store.
 */
public class ApproveReportActivity extends BaseActivity
{
    Report report;
    /**
     * The copy in use: it starts as the intent's report and saveReport replaces it with the server
     * copy; every request and the comment screen take it from here.
     */
    Report approval;
    DataManager database;
    /**
     * An untyped list, so passing it to the adapter in refreshView needs the unchecked suppression
     * there.
     */
    List items = new ArrayList<ReportItem>();
    ReportItemListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_approve);
        database = DataManager.getInstance();
        report = approval = (Report) getIntent().getSerializableExtra("report");

        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        findViewById(R.id.commentImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(ApproveReportActivity.this, CommentActivity.class);
                // The comment screen gets the current copy, which is the server copy once
                // saveReport has run.
                intent.putExtra("report", approval);
                startActivity(intent);
            }
        });
        findViewById(R.id.approveButton).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showProgressDialog();
                new ApproveCheckRequest(approval.getServerId()).visit(new ApproveReportDetailCallback(ApproveReportActivity.this));
            }
        });
        findViewById(R.id.allRejectButton).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // A new input is made on each click, so a note typed in an earlier, cancelled
                // dialog is not carried over.
                final EditText noteEditText = new EditText(ApproveReportActivity.this);
                noteEditText.setHint(R.string.reject_reason);
                AlertDialog.Builder builder = new AlertDialog.Builder(ApproveReportActivity.this);
                builder.setTitle(R.string.reject);
                builder.setView(noteEditText);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The note is trimmed, and no length check is made, so an empty note is
                        // sent as it is.
                        String note = noteEditText.getText().toString().trim();
                        showProgressDialog();
                        new ReportStatusRequest(approval.getServerId(), Report.STATUS_REJECTED, note).visit(new ApproveReportNoteCallback(ApproveReportActivity.this, note));
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
            }
        });
        // The list is empty until the detail reply fills it, so the first draw shows only the
        // header fields.
        adapter = new ReportItemListViewAdapter(this, items, new ArrayList<Integer>(), false);
        ((ListView) findViewById(R.id.itemListView)).setAdapter(adapter);
        ((ListView) findViewById(R.id.itemListView)).setOnItemClickListener(new ApproveReportItemClickListener(this));
        // Drawn once from the intent's copy, so the title, sender and total show while the detail
        // request runs.
        refreshView();

        showProgressDialog();
        new ReportDetailRequest(approval.getServerId()).visit(new ApproveReportCallback(this, approval.getServerId()));
    }

    void saveReport(Report newReport, List newItems)
    {
        // Copies the local id onto the server copy, so updateReport addresses the same local
        // record.
        newReport.setLocalId(approval.getLocalId());
        database.updateReport(newReport);
        approval = newReport;
        items = newItems;
    }

    void sendGetMembersRequest(Report newReport, List newItems)
    {
        // ApproveReportCreateCallback is handed the pending report and items to finish with once
        // the group list returns.
        new GroupListRequest().visit(new ApproveReportCreateCallback(this, newReport, newItems));
    }

    /** Sends the approval; the suggestions and the two flags come from the completion check. */
    void approveReport(List suggestions, boolean partial, boolean finish)
    {
        showProgressDialog();
        // An approval carries an empty note, unlike a rejection.
        new ReportStatusRequest(approval.getServerId(), Report.STATUS_APPROVED, "").visit(new ApproveReportAcceptCallback(this));
    }

    @SuppressWarnings("unchecked")
    void refreshView()
    {
        ((TextView) findViewById(R.id.titleTextView)).setText(approval.getTitle());
        // A missing sender is looked up as id -1 rather than dereferenced.
        UiUtils.setNickname((TextView) findViewById(R.id.senderTextView), database.getUser(approval.getSender() == null ? -1 : approval.getSender().getId()));
        ((TextView) findViewById(R.id.managerTextView)).setText(ShowReportActivity.names(approval.getManagerList()));
        ((TextView) findViewById(R.id.totalTextView)).setText(ValidationUtils.formatAmount(approval.getAmount()));
        adapter.updateData(items, new ArrayList<Integer>());
        adapter.notifyDataSetChanged();
    }
}
