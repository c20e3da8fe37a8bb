/*
 * Shows a read-only snapshot of one report, identified by the "reportID" intent extra. On resume
 * it requests the report once from the server; on success it wraps each item as ExpenseItem2 with
 * its distance from the device's current location, puts the wrappers back into the report's item
 * list and calls showReport. showReport replaces the sender with the locally cached user, fills
 * the list through a snapshot-mode adapter and opens SnapshotItemActivity for a tapped item; if
 * the sender is not cached the screen closes.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import android.location.Location;
import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.request.report.SnapshotReportRequest;
import network.response.report.SnapshotReportResponse;

import classes.model.Company;
import classes.model.ExpenseItem2;
import classes.model.Report;
import classes.model.User;
import classes.adapter.ReportDetailListViewAdapter;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import com.pridevex.reim.item.SnapshotItemActivity;

import java.util.ArrayList;
import java.util.List;

public class SnapshotReportActivity extends BaseActivity
{	
	Report report;
    private int reportId;
	/**
	 * Set only when the request succeeds, so a failed or offline attempt is retried on the next
	 * resume.
	 */
	boolean requested = false;

    DataManager userManager = DataManager.getInstance();
    DataManager2 dataManager = DataManager2.getInstance();
	
	/**
	 * Filled by requestReport before showReport runs; the item click handler indexes into it.
	 */
	List<ExpenseItem2> reportItems = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_report);

        readReportId();
        initViews();
	}
	
	@Override 
	protected void onResume() 
	{
		super.onResume();
		if (NetworkUtils.isNetConnected() && !requested)
		{
			requestReport();
		}
		else if (!requested)
		{
			ToastUtils.showToast(getActivity(), R.string.currency_twd);
		}		
    }
	
	private void initViews()
    {
        ButterKnife.bind(getActivity());

        ((ImageView) findViewById(R.id.backImageView)).setOnClickListener(new OnClickListener()
        {	
            public void onClick(View v)
            {
                goBack();
            }
        });
    }
	
	final void showReport()
	{
        // The sender must exist in DataManager2's cache; otherwise the screen shows an error and
        // closes.
        User user = dataManager.getUser(report.getSender().getUserID());
        if (user != null)
        {
            report.setSender(user);

            Company company = userManager.getCompany();
            // A missing company counts as false; the flag goes to the adapter and also decides how
            // many header rows come before the items.
            boolean shouldShowSecond = company != null && company.shouldShowSecond();
            ReportDetailListViewAdapter adapter = new ReportDetailListViewAdapter(getActivity(), report,
                    reportItems, shouldShowSecond);
            adapter.setSnapshotMode(true);
            ListView listView = (ListView) findViewById(R.id.itemListView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new OnItemClickListener()
            {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Items follow the header rows of the list
                    if (position > 1)
                    {
                        Intent intent = new Intent(getActivity(), SnapshotItemActivity.class);
                        intent.putExtra("reportID", reportId);
                        // Without the extra row items start at position 2 (position 2 gives item
                        // 0); with it they start at 3 (position 3 gives item 0) and position 2 is
                        // ignored.
                        if (shouldShowSecond)
                        {
                            if (position > 2)
                            {
                                intent.putExtra("item", reportItems.get(position - 3));
                            }
                            else
                            {
                                return;
                            }
                        }
                        else
                        {
                            intent.putExtra("item", reportItems.get(position - 2));
                        }
                        startActivity(intent);
                    }
                }
            });
        }
        else
        {
            ToastUtils.showToast(getActivity(), R.string.error_network_empty_category);
            goBack();
        }
	}
	
	@Override
	public void goBack()
	{
		ToastUtils.finishActivity(getActivity());
	}

    private void readReportId()
    {
        // -1 is used when the extra is missing, and that value is then sent as the id in the
        // request.
        reportId = getIntent().getIntExtra("reportID", -1);
    }
    
	private void requestReport()
	{
		showProgressDialog();
		new SnapshotReportRequest(reportId).sendRequest(SnapshotReportResponse.class, new AbstractCallback<SnapshotReportResponse>()
		{
            @Override
            public void onSuccess(SnapshotReportResponse response)
            {
                int status = response.getStatus();
                switch (status)
                {
                    case HttpConstant.RESPONSE.SUCCESS:
                    {
                        // Marked before the list is built, so onResume never repeats a successful
                        // request.
                        requested = true;
                        report = response.getReport();

                        Location location = ReimApplication.getLocation();
                        // Without a known location both coordinates fall back to 0 and item
                        // distances are computed from that point.
                        double currentLatitude = location == null ? 0 : location.getLatitude();
                        double currentLongitude = location == null ? 0 : location.getLongitude();

                        reportItems = new ArrayList<>();
                        for (int i = 0; i < report.getItems().size(); i++)
                        {
                            ExpenseItem2 item = new ExpenseItem2(report.getItems().get(i));
                            item.setDistance(currentLatitude, currentLongitude);
                            reportItems.add(item);
                            // Writing the wrapper back makes the report and reportItems hold the
                            // same item objects that the adapter receives.
                            report.getItems().set(i, item);
                        }

                        showReport();
                        break;
                    }

                    case HttpConstant.RESPONSE.REQUEST_FAILED:
                    {
                        ToastUtils.showToast(getActivity(), R.string.error_get_report_detail_failed);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable e)
            {
                ToastUtils.showToast(getActivity(), R.string.error_get_report_detail_failed);
            }

            @Override
            public void onFinish()
            {
                // Dismisses the dialog opened at the start of requestReport.
                dismissProgressDialog();
            }
		});		
	}

}
