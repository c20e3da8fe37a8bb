/*
 * Lists reports that have already been processed, fetched from the server one page at a time and
 * filtered by an optional search keyword. Every fetch goes through loadReports, whose success
 * callback alone commits keyword, pageIndex and pageCount, then either replaces the list (page 0)
 * or appends to it and redraws through updateReportList. The search bar, the swipe-to-refresh
 * gesture and onResume start page-0 loads, while the list's load-more gesture asks for the next
 * page until pageIndex reaches pageCount. Tapping a row opens ShowReportActivity with the chosen
 * report.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.request.report.ProcessedReportsRequest;
import network.response.report.ProcessedReportsResponse;

import classes.model.Report;
import classes.adapter.ShowReportListViewAdapter;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.SearchBar;
import classes.widget.SearchBar.OnSearchListener;
import classes.widget.XListView.XListView;
import classes.widget.XListView.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class ProcessedActivity extends BaseActivity
{
	@Bind(R.id.searchBar) SearchBar searchBar;
	@Bind(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
	@Bind(R.id.reportListView) XListView reportListView;
	@Bind(R.id.noReportLayout) LinearLayout noReportLayout;

    ShowReportListViewAdapter adapter;
	/**
	 * Read by onResume; while false, every resume reloads page 0 without a keyword.
	 */
	boolean isSearching = false;

	/**
	 * Handed to the adapter at construction and passed to it again in updateReportList;
	 * loadReports clears and extends this same list.
	 */
	List<Report> reports = new ArrayList<>();
	/**
	 * pageIndex is the last page loaded successfully and pageCount the total the server reported;
	 * load-more requests another page only while pageIndex < pageCount.
	 */
	int pageCount = 0, pageIndex = 0;
	/**
	 * Keyword of the last successful load, reused by refresh and load-more so they stay within the
	 * current search.
	 */
	String keyword = "";

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processed);
        initViews();
	}
	
	@Override 
	protected void onResume() 
	{
		super.onResume();
		// Reloads page 0 with no keyword when online, unless a search is active and
		// ReimApplication.canRefresh() is false; the else branches pick which toast, if any,
		// appears when that load is skipped.
		if (NetworkUtils.isNetConnected() && (!isSearching || ReimApplication.canRefresh()))
		{
			showProgressDialog();
            loadReports(0, "");
		}
		else if (!isSearching)
		{
			ToastUtils.showToast(getActivity(), R.string.currency_twd);
		}
		else if (ReimApplication.canRefresh())
		{
			ToastUtils.showToast(getActivity(), R.string.error_comment_network_unavailable);
		}
    }
    
	private void initViews() 
	{
        // Binding must follow setContentView, because the @Bind fields used right below are looked
        // up in the inflated layout.
        ButterKnife.bind(getActivity());
		
		((ImageView) findViewById(R.id.backImageView)).setOnClickListener(new OnClickListener()
	    {
	        public void onClick(View v)
	        {
	        	goBack();
	        }
	    });
		
		searchBar.setHint(R.string.qunar_status_issue_completed);
		searchBar.setOnSearchListener(new OnSearchListener()
		{
			public void onSearch(String keyword)
			{
                searchReports(keyword);
			}
		});
		
		refreshLayout.setColorSchemeResources(R.color.major_dark);
		refreshLayout.setOnRefreshListener(new OnRefreshListener()
		{
			public void onRefresh()
			{
				if (!NetworkUtils.isNetConnected())
				{
					ToastUtils.showToast(getActivity(), R.string.error_refresh_network_unavailable);
				}
				else if (!ReimApplication.canRefresh())
				{
					ToastUtils.showToast(getActivity(), R.string.error_refresh_locked);
				}
				else
				{
					// A swipe reloads only the first page, keeping the current keyword.
					loadReports(0, keyword);
				}
			}
		});

        adapter = new ShowReportListViewAdapter(getActivity(), reports);
        reportListView.setAdapter(adapter);
        reportListView.setPullRefreshEnable(false);
        reportListView.setPullLoadEnable(true);
        reportListView.setXListViewListener(new IXListViewListener()
        {
			public void onRefresh()
			{

			}

			public void loadMore()
			{
				// Example: with pageCount 3 and pageIndex 1 this asks for page 2; once pageIndex
				// equals pageCount the footer spinner is just stopped.
				if (pageIndex < pageCount)
				{
					if (!NetworkUtils.isNetConnected())
					{
						ToastUtils.showToast(getActivity(), R.string.error_load_more_network_unavailable);
                        // Each early exit stops the footer spinner itself, since no request is
                        // sent whose finish hook would do it.
                        reportListView.stopLoadMore();
					}
					else if (!ReimApplication.canRefresh())
					{
						ToastUtils.showToast(getActivity(), R.string.error_load_more_locked);
                        reportListView.stopLoadMore();
					}
					else
					{
                        loadReports(pageIndex + 1, keyword);
					}
				}
				else
				{
					reportListView.stopLoadMore();
				}
			}
		});
		reportListView.setOnItemClickListener(new OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				final int reportId = reports.get(position - 1).getID(); // row 0 is the list's header
				Intent intent = new Intent(getActivity(), ShowReportActivity.class);
				intent.putExtra("report", reports.get(position - 1));
				intent.putExtra("reportID", reportId);
                intent.putExtra("isManager", true);
				intent.putExtra("isProcessed", true);
				// Positions are shifted by the header row, so the last report has a position equal
				// to the count when the adapter holds one row per report; with 5 reports, position
				// 5 gives true.
				intent.putExtra("isLastReport", position == adapter.getCount());
				ToastUtils.startActivity(getActivity(), intent);
			}
		});
    }
    
	final void updateReportList()
	{
		adapter.setReports(reports);
		adapter.notifyDataSetChanged();

        if (reports.isEmpty())
		{
			// An empty list disables load-more and shows the placeholder; INVISIBLE rather than
			// GONE keeps the placeholder's space in the layout when hidden.
			reportListView.setPullLoadEnable(false);
            noReportLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			reportListView.setPullLoadEnable(true);
            noReportLayout.setVisibility(View.INVISIBLE);
		}

        updateFooterHint();
	}

	final void updateFooterHint()
	{
		// One hint while pages remain (pageIndex < pageCount) and another once the last page has
		// been loaded.
		int resId = pageIndex < pageCount ? R.string.manager_not_set : R.string.succeed_in_sign_up;
        reportListView.setFooterHint(resId);
	}
	
    private void resetSearchBar()
    {
        // Guarded so that a null searchBar field does not throw when goBack or a search calls
        // this.
        if (searchBar != null)
        {
            searchBar.hideKeyboard();
        }
    }
	
	@Override
	public void goBack()
	{
        resetSearchBar();
		ToastUtils.finishActivity(getActivity());
	}

    final void loadReports(int pageIndex, String keyword)
    {
        new ProcessedReportsRequest(false, pageIndex, keyword).sendRequest(ProcessedReportsResponse.class, new AbstractCallback<ProcessedReportsResponse>() {
            public void onSuccess(ProcessedReportsResponse response) {
                int status = response.getStatus();
                switch (status) {
                    case HttpConstant.RESPONSE.SUCCESS: {
                        // State changes only on success, so a failed load-more leaves pageIndex as
                        // it was and the next attempt asks for the same page again.
                        ProcessedActivity.this.keyword = keyword;
                        ProcessedActivity.this.pageIndex = pageIndex;
                        ProcessedActivity.this.pageCount = response.getPageCount();

                        // Page 0 replaces the list, as after a new search or refresh; later pages
                        // are appended.
                        if (pageIndex == 0) {
                            reports.clear();
                        }
                        reports.addAll(response.getReports());
                        updateReportList();
                        break;
                    }
                    case HttpConstant.RESPONSE.REQUEST_FAILED: {
                        ToastUtils.showToast(getActivity(), R.string.error_get_processed_reports_failed);
                        break;
                    }
                }
            }

            public void onFailure(Throwable e) {
                ToastUtils.showToast(getActivity(), R.string.error_get_processed_reports_failed);
            }

            public void onFinish() {
                // Stops both list indicators and dismisses the dialog, whichever gesture started
                // the load.
                reportListView.stopRefresh();
                reportListView.stopLoadMore();
                reportListView.setRefreshTime();
                dismissProgressDialog();
            }
        });
    }

    private void searchReports(String keyword)
    {
        resetSearchBar();
        if (!NetworkUtils.isNetConnected())
        {
            ToastUtils.showToast(getActivity(), R.string.currency_usd);
        }
        else
        {
            showProgressDialog();
            // A new search always starts at page 0; the keyword becomes the current one only if
            // this load succeeds.
            loadReports(0, keyword);
        }
    }
}
