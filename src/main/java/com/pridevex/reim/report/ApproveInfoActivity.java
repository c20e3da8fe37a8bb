/*
 * Shows a report's approval history. The report passed in the intent titles the screen and seeds
 * the list adapter. A request by the report's server id then fills the list through
 * ApproveInfoCallback, with a progress dialog shown before it is sent.
 */
package com.pridevex.reim.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.flow.request.ApproveInfoRequest;
import classes.adapter.ApproveInfoListViewAdapter;
import classes.model.ApproveInfo;
import classes.model.Report;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval history of a report: when it was submitted and each approver's step; a waiting
 * approver can be reminded from the row.
 */
public class ApproveInfoActivity extends BaseActivity
{
    Report report;
    List<ApproveInfo> approveInfoList = new ArrayList<>();
    ApproveInfoListViewAdapter adapter;
    TextView timeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_approve_info);
        // The intent must carry a Report under the key report; without one, the lines below fail
        // on null.
        report = (Report) getIntent().getSerializableExtra("report");
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        ((TextView) findViewById(R.id.senderTextView)).setText(report.getTitle());
        // The adapter gets the report as well as the list, so a row can act on the report, such as
        // reminding a waiting approver.
        adapter = new ApproveInfoListViewAdapter(this, report, approveInfoList);
        ((ListView) findViewById(R.id.infoListView)).setAdapter(adapter);
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        showProgressDialog();
        new ApproveInfoRequest(report.getServerId()).visit(new ApproveInfoCallback(this));
    }
}
