/*
 * Drives a two-tab screen, one tab for reports and one for expense items, each with a
 * swipe-refresh list, an empty-state layout and a guide image. The first onResume runs the
 * one-time setup: it builds the query, attaches listeners and adapters, sets loaded, then shows
 * the tab stored in ReimApplication. switchTab makes one tab's views visible and hides the
 * other's, then loads that tab's data. Loading either refetches through an Rx task, run on the io
 * scheduler and delivered on the main thread, or redraws the cached lists when ReimApplication's
 * refresh flags are clear. The delete dialogs read currentReport and itemPosition, so these must
 * be set before the dialogs open.
 */
package com.pridevex.reim.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import classes.model.ExpenseItem2;
import classes.model.ItemField;
import classes.model.Report;
import classes.adapter.ItemListViewAdapter;
import classes.adapter.MyReportListViewAdapter;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.ToastUtils;
import classes.widget.BaseFragment;
import classes.widget.XListView.XListView;
import classes.widget.dialogFragment.ItemDialogListener;
import classes.widget.dialogFragment.ItemDialogListener2;

import com.pridevex.reim.R;
import com.pridevex.reim.item.AllActivity;
import com.pridevex.reim.report.ExportActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import network.base.StartupDialogChecker;
import app.request.general.SyncRequest;
import app.request.item.ItemIdRequest;
import app.flow.request.ReportRequest;
import app.api.data.ReportListResult;
import app.exchange.OrderIdHolder;
import app.approval.ApprovalIdHolder;

public class ReimFragment extends BaseFragment implements ItemDialogListener,ItemDialogListener2 {

	@Bind(R.id.reportTitleTextView) TextView reportTitleTextView;
	@Bind(R.id.reportLineView) View reportLineView;
	@Bind(R.id.itemTitleTextView) TextView itemTitleTextView;
	@Bind(R.id.itemLineView) View itemLineView;
	@Bind(R.id.allTextView) TextView allTextView;
	@Bind(R.id.reportRefreshLayout) SwipeRefreshLayout reportRefreshLayout;
	@Bind(R.id.reportListView) ListView reportListView;
	@Bind(R.id.itemRefreshLayout) SwipeRefreshLayout itemRefreshLayout;
	@Bind(R.id.itemListView) XListView itemListView;
	@Bind(R.id.noReportLayout) LinearLayout noReportLayout;
	@Bind(R.id.noItemLayout) LinearLayout noItemLayout;
	@Bind(R.id.reportGuideImageView) ImageView reportGuideImageView;
	@Bind(R.id.itemGuideImageView) ImageView itemGuideImageView;
	/**
	 * Guards the one-time setup. switchTab skips all view changes while this is false, and
	 * setUserVisibleHint does nothing until it is true.
	 */
	boolean loaded = false;
	DataManager userManager = DataManager.getInstance();
	DataManager2 dataManager = DataManager2.getInstance();
	/**
	 * Holds the ungrouped reports. displayReports is the adapter's list, rebuilt from this by
	 * groupReports with header entries added.
	 */
	List<Report> allReports = new ArrayList<>();
	List<Report> displayReports = new ArrayList<>();
	MyReportListViewAdapter reportAdapter;
	/**
	 * Handed to the adapter. When it is 0 and displayReports is empty, showReports shows the
	 * no-report layout.
	 */
	int reportFilter = 0;
	ItemField reportQuery;
	List<ExpenseItem2> items = new ArrayList<>();
	ItemListViewAdapter itemAdapter;
	/**
	 * Paging counters. When the two are equal, the footer reads allLoaded; both start at 0, so
	 * that is also the initial hint.
	 */
	int totalItemCount = 0;
	int currentItemCount = 0;
	/**
	 * Read by showDeleteReportDialog and onExportReport. A null value here makes the delete
	 * confirmation fail on getServerID.
	 */
	Report currentReport;
	/**
	 * Used as the key for dataManager.getItemById in showDeleteItemDialog.
	 */
	int itemPosition;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_reim;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!loaded) {
			initQuery();
			setListeners();
			loaded = true;
			// loaded must already be true here, because switchTab changes views and loads data
			// only when it is set.
			switchTab(ReimApplication.getTabIndex());
			checkStartupDialog();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Skipped before the first onResume, because the adapters and listeners do not exist yet.
		if (isVisibleToUser && loaded) {
			switchTab(ReimApplication.getTabIndex());
			checkStartupDialog();
		}
	}

	/**
	 * Creates both adapters, so loadReports, showReports, loadItems and showItems depend on this
	 * having run first.
	 */
	private void setListeners() {
		reportTitleTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTab(0);
			}
		});
		itemTitleTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTab(1);
			}
		});
		allTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.openActivity(getBaseActivity(),AllActivity.class);
			}
		});

		reportRefreshLayout.setColorSchemeResources(R.color.major_dark);
		reportRefreshLayout.setOnRefreshListener(new ReportRefreshListener(this));
		reportAdapter = new MyReportListViewAdapter(getBaseActivity(),displayReports, reportFilter);
		reportListView.setAdapter(reportAdapter);
		reportListView.setOnItemClickListener(new ReportClickListener(this));
		reportListView.setOnItemLongClickListener(new ReportLongClickListener(this));

		itemRefreshLayout.setColorSchemeResources(R.color.major_dark);
		itemRefreshLayout.setOnRefreshListener(new ItemRefreshListener(this));
		itemAdapter = new ItemListViewAdapter(getBaseActivity(),items);
		itemListView.setAdapter(itemAdapter);
		// itemRefreshLayout provides the refresh gesture, so the XListView only offers loading
		// more at its footer.
		itemListView.setPullRefreshEnable(false);
		itemListView.setPullLoadEnable(true);
		itemListView.setXListViewListener(new ItemLoadMoreListener(this));
		itemListView.setOnItemClickListener(new ItemClickListener(this));
		itemListView.setOnItemLongClickListener(new ItemLongClickListener(this));
	}

	private void switchTab(int type) {
		// The index is stored even when not loaded, so the choice is still applied by the later
		// switchTab call in onResume.
		ReimApplication.setTabIndex(type);
		if (loaded) {
			if (type == 0) {
				reportTitleTextView.setSelected(true);
				reportLineView.setVisibility(View.VISIBLE);
				reportRefreshLayout.setVisibility(View.VISIBLE);
				reportListView.setVisibility(View.VISIBLE);

				itemTitleTextView.setSelected(false);
				itemLineView.setVisibility(View.INVISIBLE);
				allTextView.setVisibility(View.INVISIBLE);
				// Stops the hidden tab's spinner so that no refresh indicator stays active behind
				// the visible tab.
				if (itemRefreshLayout.isRefreshing()) {
					itemRefreshLayout.setRefreshing(false);
				}
				itemRefreshLayout.setVisibility(View.INVISIBLE);
				itemListView.setVisibility(View.INVISIBLE);
				noItemLayout.setVisibility(View.INVISIBLE);
				itemGuideImageView.setVisibility(View.INVISIBLE);

				loadReports();
			} else {
				itemTitleTextView.setSelected(true);
				itemLineView.setVisibility(View.VISIBLE);
				allTextView.setVisibility(View.VISIBLE);
				itemRefreshLayout.setVisibility(View.VISIBLE);
				itemListView.setVisibility(View.VISIBLE);
				
				reportTitleTextView.setSelected(false);
				reportLineView.setVisibility(View.INVISIBLE);
				if (reportRefreshLayout.isRefreshing()) {
					reportRefreshLayout.setRefreshing(false);
				}
				reportRefreshLayout.setVisibility(View.INVISIBLE);
				reportListView.setVisibility(View.INVISIBLE);
				noReportLayout.setVisibility(View.INVISIBLE);
				reportGuideImageView.setVisibility(View.INVISIBLE);

				loadItems();
			}
		}
	}

	final void loadReports() {
		// While ReimApplication reports stale data, reports are refetched asynchronously and
		// ShowReportsCallback receives the result; otherwise the cached lists are redrawn at once.
		if (ReimApplication.needToRefreshReports()) {
			fetchReports(new ShowReportsCallback(this));
		} else {
			showReports();
		}
	}

	final void showReports() {
		reportAdapter.setReportList(displayReports);
		reportAdapter.setFilter(reportFilter);
		reportAdapter.notifyDataSetChanged();
		
		// For example, with no reports and filter 0 the empty layout shows. With any other filter
		// it stays hidden even when nothing matches.
		if (displayReports.isEmpty() && reportFilter == 0) {
			noReportLayout.setVisibility(View.VISIBLE);
		} else {
			noReportLayout.setVisibility(View.INVISIBLE);
		}

		// Checks allReports rather than displayReports, so the guide appears only when the user
		// has no reports at all and DataManager still asks for it.
		int visibility = allReports.isEmpty() && userManager.isReportGuideNeeded() ?
                View.VISIBLE : View.INVISIBLE;
		reportGuideImageView.setVisibility(visibility);

		updateReportFlags();
	}

	// clears the marks of reports that ReimApplication lists as updated
	private void updateReportFlags() {
		Iterator<Report> iterator = allReports.iterator();
		Report report;
		while (iterator.hasNext()) {
			report = iterator.next();
			// Removing the id after clearing the mark handles each listed report once. A later
			// showReports then leaves that report's mark alone.
			if (ReimApplication.getServerUpdatedReportIDs().contains(report.getLocalID())) {
				report.updateServer(false);
				ReimApplication.removeServerUpdatedReportID(report.getLocalID());
			}
			if (ReimApplication.getSPStatusUpdatedReportIDs().contains(report.getLocalID())) {
				report.updateSPStatus(false);
				ReimApplication.removeSPStatusUpdatedReportID(report.getLocalID());
			}
		}
		// Rebinds and notifies so that rows drawn before the marks were cleared are redrawn.
		reportAdapter.setReportList(displayReports);
		reportAdapter.notifyDataSetChanged();
	}

	final void loadItems() {
		// Same rule as loadReports. The true passed to fetchItems is handed on to LoadItemsTask as
		// its sync flag.
		if (ReimApplication.needToRefreshItems()) {
			fetchItems(true,new ShowItemsCallback(this));
		} else {
			showItems();
		}
	}

	final void showItems() {
		itemAdapter.setItemList(items);
		itemAdapter.notifyDataSetChanged();

		if (items.isEmpty()) {
			noItemLayout.setVisibility(View.VISIBLE);
			// With no items there is nothing to page through, so the load-more footer is turned
			// off; it is re-enabled once items exist.
			itemListView.setPullLoadEnable(false);
		} else {
			noItemLayout.setVisibility(View.INVISIBLE);
			itemListView.setPullLoadEnable(true);
		}

		int visibility = items.isEmpty() && userManager.isItemGuideNeeded() ?
                View.VISIBLE : View.INVISIBLE;
		itemGuideImageView.setVisibility(visibility);
		
		updateFooterHint();
	}

	final void updateFooterHint() {
		// For example, with total 25 and current 20 the footer reads clickToLoadMore, and with 25
		// of 25 it reads allLoaded.
		int hint = totalItemCount == currentItemCount ?
				R.string.allLoaded : R.string.clickToLoadMore;
		itemListView.setFooterHint(hint);
	}

	private void initQuery() {
		reportQuery = dataManager.getReportQuery(userManager.getCurrentUser(), 5);
	}

	private synchronized void fetchReports(final DataCallback<Report> callback) {
		// The task runs on the io scheduler. The subscriber runs on the main thread so it can
		// touch views before handing results to the callback.
		rx.Observable.create(new LoadReportsTask(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoadReportsSubscriber(this, callback));
	}

	// groups the reports by status, each non-empty group headed by an entry with its size
	final void groupReports() {
		// Insertion order fixes the display order of the groups: status 7, then 3, 0, 1 and 2.
		LinkedHashMap<Integer, List<Report>> reportMap = new LinkedHashMap<>();
		reportMap.put(7, new ArrayList<Report>());
		reportMap.put(3, new ArrayList<Report>());
		reportMap.put(0, new ArrayList<Report>());
		reportMap.put(1, new ArrayList<Report>());
		reportMap.put(2, new ArrayList<Report>());
		for (int i = 0; i < allReports.size(); i++) {
			Report report = allReports.get(i);
			// Only these five statuses have lists. Any other status returns null here, and the add
			// on the next line then fails.
			List<Report> reports = reportMap.get(report.getStatus());
			reports.add(report);
			reportMap.put(report.getStatus(), reports);
		}
		// For example, statuses [0, 3, 0] yield: a header for 3 with count 1, that report, a
		// header for 0 with count 2, then both reports.
		displayReports.clear();
		for (Map.Entry<Integer, List<Report>> entry : reportMap.entrySet()) {
			if (!entry.getValue().isEmpty()) {
				Report newReport = Report.newHeader(entry.getKey(), entry.getValue().size());
				displayReports.add(newReport);
				displayReports.addAll(entry.getValue());
			}
		}
	}

	final synchronized void fetchItems(boolean sync, final DataCallback<ExpenseItem2> callback) {
		rx.Observable.create(new LoadItemsTask(this, sync)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new LoadItemsSubscriber(this, callback));
	}

	@Override
	public void showDeleteReportDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getBaseActivity());
		builder.setTitle(R.string.tip);
		builder.setMessage(R.string.warning_delete_report_confirm);
		builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A server id of -1 means only a local copy exists, so it is deleted at once.
				// Otherwise the server request needs a connection.
				if (currentReport.getServerID() == -1) {
					handleReportAction(currentReport.getLocalID());
				} else {
					if (!NetworkUtils.isNetworkConnected()) {
						ToastUtils.showToast(getBaseActivity(), R.string.error_delete_network_unavailable);
					} else {
						// Shows the progress dialog and sends a ReportRequest whose
						// DeleteReportCallback receives the server's answer.
						submitReport(currentReport);
					}
				}
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		builder.show();
	}

	void handleReportAction(int reportID) {
		// Sets both refresh flags, so the loadReports call right after refetches. The item tab
		// also refetches on its next load.
		if (dataManager.deleteReport(reportID)) {
			ReimApplication.setNeedToRefreshReports(true);
			ReimApplication.setNeedToRefreshItems(true);
			loadReports();
			ToastUtils.showToast(getBaseActivity(), R.string.succeed_in_deleting);
		} else {
			ToastUtils.showToast(getBaseActivity(), R.string.failed_to_delete);
		}
		// Runs on success and on failure, so any progress dialog opened by submitReport is closed
		// either way.
		getBaseActivity().dismissProgressDialog();
	}

	private void submitReport(Report report) {
		getBaseActivity().showProgressDialog();
		new ReportRequest(report.getServerID()).sendRequest(ApprovalIdHolder.class, new DeleteReportCallback(this, report));
	}

	@Override
	public void onExportReport() {
		Intent intent = new Intent(getBaseActivity(), ExportActivity.class);
		// Passes the whole report object as the "report" extra for ExportActivity.
		intent.putExtra("report", currentReport);
		ToastUtils.startActivity(getBaseActivity(), intent);
	}

	@Override
	public void showDeleteItemDialog() {
		final ExpenseItem2 item = dataManager.getItemById(itemPosition);
		Report report = item.getBelongReport();
		// Items inside a report that is not editable cannot be deleted. Items with no report, or
		// with an editable one, get the confirmation dialog.
		if (report != null && !report.isEditable()) {
			ToastUtils.showToast(getBaseActivity(), R.string.error_modify_item);
		} else {
			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getBaseActivity());
			builder.setTitle(R.string.tip);
			builder.setMessage(R.string.warning_delete_item_confirm);
			builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (item.getServerID() == -1) {
						// Like report deletion, an item with server id -1 is removed only locally.
						// Otherwise deleteItem sends an ItemIdRequest with a DeleteItemCallback.
						handleItemResult(item);
					} else {
						if (!NetworkUtils.isNetworkConnected()) {
							ToastUtils.showToast(getBaseActivity(), R.string.error_delete_network_unavailable);
						} else {
							deleteItem(item);
						}
					}
				}
			});
			builder.setNegativeButton(R.string.cancel, null);
			builder.show();
		}
	}

	private void deleteItem(ExpenseItem2 item) {
		getBaseActivity().showProgressDialog();
		new ItemIdRequest(item.getServerID()).sendRequest(OrderIdHolder.class, new DeleteItemCallback(this, item));
	}

	void handleItemResult(ExpenseItem2 item) {
		if (dataManager.deleteItem(item.getLocalID())) {
			// Only the items flag is set here, so loadItems refetches while the reports tab keeps
			// its cached list.
			ReimApplication.setNeedToRefreshItems(true);
			loadItems();
			getBaseActivity().dismissProgressDialog();
			ToastUtils.showToast(getBaseActivity(), R.string.succeed_in_deleting);
		} else {
			getBaseActivity().dismissProgressDialog();
			ToastUtils.showToast(getBaseActivity(), R.string.failed_to_delete);
		}
	}

	final void syncData() {
		// Sends the user's last sync time with the request, and SyncDataCallback handles the
		// ReportListResult it returns.
		new SyncRequest(userManager.getLastSyncTime()).sendRequest(ReportListResult.class, new SyncDataCallback(this));
	}

	private void checkStartupDialog() {
		if (StartupDialogChecker.shouldCheck()) {
			// The checking flag is set before check starts, and StartupDialogListener receives the
			// outcome.
			StartupDialogChecker.checking = true;
			StartupDialogChecker.check(new StartupDialogListener(this));
		}
	}
}
