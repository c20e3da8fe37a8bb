/*
 * Shows finished reports in a list that loads more on pull-up and can be narrowed by a keyword.
 * Loading runs through an RxJava Observable: a ReportsLoader built with the activity and a flag
 * runs on the io scheduler, and a ReportsSubscriber receives the result on the main thread.
 * refreshList pushes the reports into the adapter and switches between the list and the empty
 * layout. updateFooterHint compares loaded with total to tell the user whether more can be loaded.
 */
package com.pridevex.reim.report;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.ShowReportListViewAdapter;
import classes.model.Report;
import classes.utils.CacheManager;
import classes.utils.DataManager;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.SearchBar;
import classes.widget.XListView.XListView;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class FinishedActivity extends BaseActivity
{
    @Bind(R.id.searchBar) SearchBar searchBar;
    @Bind(R.id.reportListView) XListView reportListView;
	@Bind(R.id.noReportLayout) LinearLayout noReportLayout;

    ShowReportListViewAdapter reportAdapter;

    DataManager dataManager = DataManager.getInstance();
    CacheManager cacheManager = CacheManager.getInstance();
    List<Report> reports = new ArrayList<>();

    SparseArray<Double> amounts = new SparseArray<>();
    /**
     * total and loaded decide the footer hint; loaded below total means more remain.
     */
    int total = 0;
    int loaded = 0;

    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_finished);

		initViews();
        loadReports(true);
	}
	
	// Init
	private void initViews()
	{
        ButterKnife.bind(getActivity());

        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});
		
		ImageView searchImageView = (ImageView) findViewById(R.id.searchImageView);
		searchImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                search();
			}
		});

        searchBar.setHint(R.string.hint_finished_report_search_bar);
        searchBar.setOnSearchListener(new SearchListener(this));

        reportAdapter = new ShowReportListViewAdapter(getActivity(), reports, false);

        reportListView.setAdapter(reportAdapter);
        // Pull-down refresh is off and only pull-up loading is used; refreshList turns loading off
        // again while the list is empty.
        reportListView.setPullRefreshEnable(false);
        reportListView.setPullLoadEnable(true);
        reportListView.setXListViewListener(new XListViewListener(this));
        reportListView.setOnItemClickListener(new FinishedItemClickListener(this));
    }

    // Interface
    final void refreshList()
    {
        reportAdapter.setReports(reports);
        reportAdapter.notifyDataSetChanged();

        // An empty list disables load-more and shows the empty-state layout; otherwise the layout
        // is made INVISIBLE.
        if (reports.isEmpty())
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
    }

    final void updateFooterHint()
    {
        // For example, 20 loaded of a total of 35 shows the load-more hint, and 35 of 35 shows no
        // more.
        int hintResId = loaded < total ? R.string.click_or_pull_up_to_load_more : R.string.no_more;
        reportListView.setFooterHint(hintResId);
    }

    private void clearSearch()
    {
        if (searchBar != null)
        {
            searchBar.hideKeyboard();
        }
    }

    @Override
    public void onBack()
	{
		ToastUtils.cancelToast(getActivity());
	}

    // Loads on a background scheduler and delivers the result on the main thread
    final void loadReports(final boolean loadMore)
    {
        rx.Observable.create(new ReportsLoader(this, loadMore))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReportsSubscriber(this));
    }

    // Actions
    final void search()
    {
        clearSearch();
        // The keyword is stored on the activity before loading starts, so the load begun next can
        // read it.
        keyword = searchBar.getKeyword();
        loadReports(true);
    }
}
