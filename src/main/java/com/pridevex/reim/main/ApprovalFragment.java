/*
 * Shows other users' reports from the local store and refreshes them from the server. The views
 * and the local list are set up once, on the first onResume, which the loaded flag guards. After
 * that, each time the fragment becomes visible it redraws the list and may repeat the last search.
 * Search, pull-to-refresh, load-more, click and long-click handling go to listener and callback
 * objects that are given this fragment. Those objects share the reports list, selectedReport, the
 * count pair and lastSearchKey.
 */
package com.pridevex.reim.main;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import classes.adapter.OthersReportListViewAdapter;
import classes.model.Report;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.TimeUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseFragment;
import classes.widget.SearchBar;
import classes.widget.XListView.XListView;
import classes.widget.dialogFragment.ItemDialogListener2;

import com.pridevex.reim.R;
import com.pridevex.reim.report.ExportActivity;
import com.pridevex.reim.report.ProcessedActivity;

import network.request.report.ProcessedReportsRequest;
import app.request.general.SyncRequest;
import network.response.report.ProcessedReportsResponse;
import app.api.data.ReportListResult;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFragment extends BaseFragment implements ItemDialogListener2
{
	/**
	 * Until this is true, setUserVisibleHint skips its work, because the views may not be set up
	 * yet.
	 */
	boolean loaded = false;
	DataManager preferenceHelper = DataManager.getInstance();
	private DataManager2 dataManager = DataManager2.getInstance();
	@Bind(R.id.layoutSearch)
	SearchBar searchBar;
	@Bind(R.id.refreshLayout)
	SwipeRefreshLayout refreshLayout;
	@Bind(R.id.lvReports)
	XListView reportListView;
	@Bind(R.id.layoutNoReport)
	LinearLayout noReportLayout;
	OthersReportListViewAdapter reportAdapter;
	
	List<Report> reports = new ArrayList<>();
	/**
	 * Report handed to the export screen; this class never assigns it.
	 */
	Report selectedReport;
	int totalCount = 0;
	int loadedCount = 0;
	/**
	 * Starts empty and is never updated here; a search repeated on visibility reuses it.
	 */
	String lastSearchKey = "";

	@Override
    public int getLayoutId()
    {
        return R.layout.fragment_main_approval;
    }

	@Override
	public void onResume()
	{
		super.onResume();
		if (!loaded)
		{
			initViews();
			loadReports();
			loaded = true;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// setUserVisibleHint can run before onResume, so the loaded check keeps it away from views
		// that are not set up.
		if (isVisibleToUser && loaded)
		{
			refreshList();

			// Search again when flagged or when the last sync is older than 600
			if (NetworkUtils.isNetworkConnected() && (ReimApplication.needToRefreshApprovals() || TimeUtils.getCurrentTime() - preferenceHelper.getLastSyncTime() > 600))
			{
				// For example, with current time 1000 and last sync 300 the gap is 700, which is
				// over 600, so the search runs even without the refresh flag.
				searchReports(0, lastSearchKey);
			}
		}
	}
	
	@Override
	public void onReportCountChanged() {}

	@Override
	public void onExportClick()
	{
		Intent intent = new Intent(getBaseActivity(), ExportActivity.class);
		intent.putExtra("report", selectedReport);
		ToastUtils.startActivity(getBaseActivity(), intent);
	}


	private void initViews()
	{
		((TextView) getBaseActivity().findViewById(R.id.layoutCenterText)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				resetSearch();
				ToastUtils.openActivity(getBaseActivity(), ProcessedActivity.class);
			}
		});

		searchBar.setHint(R.string.search_others_report);
		searchBar.setOnSearchListener(new ReportSearchListener(this));
		
		refreshLayout.setColorSchemeResources(R.color.major_dark);
		refreshLayout.setOnRefreshListener(new ReportRefreshListener(this));

		reportAdapter = new OthersReportListViewAdapter(getBaseActivity(), reports);
		reportListView.setAdapter(reportAdapter);
		// Refreshing goes through the surrounding SwipeRefreshLayout instead of the list's own
		// pull gesture.
		reportListView.setPullRefreshEnable(false);
		reportListView.setPullLoadEnable(true);
		reportListView.setXListViewListener(new ReportLoadMoreListener(this));
		reportListView.setOnItemClickListener(new ReportClickListener(this));
		reportListView.setOnItemLongClickListener(new ReportLongClickListener(this));
	}
	
	final void refreshList()
	{
		reportAdapter.setReportList(reports);
		reportAdapter.notifyDataSetChanged();

		// The empty view appears only after at least one sync (last sync time above 0), so an
		// empty list before the first sync is not shown as having no reports.
		if (reports.isEmpty() && preferenceHelper.getLastSyncTime() > 0)
		{
			reportListView.setPullLoadEnable(false);
			noReportLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			reportListView.setPullLoadEnable(true);
			noReportLayout.setVisibility(View.INVISIBLE);
		}

		updateFooterHint();
		updateReportState();
	}
	
	final void updateFooterHint()
	{
		int hintId = loadedCount < totalCount ? R.string.footer_hint_normal : R.string.footer_hint_no_more_reports;
        reportListView.setFooterHint(hintId);
	}

	// Clears the unread flags of reports that were already read
	private void updateReportState()
	{
		for (Report report : reports)
        {
            // Each read id is removed once it has been applied, so a report's unread flag is
            // cleared only on the first pass after it is read.
            if (ReimApplication.getReadReportIds().contains(report.getServerId()))
            {
                report.setUnread(false);
				ReimApplication.removeReadReportId(report.getServerId());
            }
            if (ReimApplication.getReadCommentReportIds().contains(report.getServerId()))
            {
                report.setCommentUnread(false);
				ReimApplication.removeReadCommentReportId(report.getServerId());
            }
        }
        reportAdapter.notifyDataSetChanged();
	}

	public void resetSearch()
	{
		// searchBar is null before binding and after unbind, so the keyboard is hidden only when
		// it exists.
		if (searchBar != null)
		{
			searchBar.hideKeyboard();
		}
	}

	private void loadReports()
	{
		// The list is refilled in place, so the adapter, which was given this same list, sees the
		// new contents.
		reports.clear();
		reports.addAll(dataManager.getOthersReports(preferenceHelper.getCurrentUserId()));
	}

	final void searchReports(int option, String key)
	{
		new ProcessedReportsRequest(true, option, key)
                .sendRequest(ProcessedReportsResponse.class, new SearchReportsCallback(this, key, option));
	}

	final void onSearch(String keyword)
	{
		resetSearch();
		// When offline, only a toast is shown: no progress dialog and no request.
		if (!NetworkUtils.isNetworkConnected())
		{
			ToastUtils.showToast(getBaseActivity(), R.string.error_search_network_unavaliable);
		}
		else
		{
			getBaseActivity().showProgressDialog();
			searchReports(0, keyword);
		}
	}

	final void syncReports()
	{
		// The last sync time goes to the server so that it can answer with changes since then.
		new SyncRequest(preferenceHelper.getLastSyncTime()).sendRequest(ReportListResult.class, new SyncReportsCallback(this));
	}
}
