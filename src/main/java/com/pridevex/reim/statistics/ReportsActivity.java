/*
 * Shows one user's reports for a given year and month; DepartmentItemClickListener opens it with
 * the user id, year, month and title as extras. Each resume shows a loading dialog and, when the
 * network is up, requests the reports and passes the reply to ReportLoadCallback. Pull-to-refresh
 * repeats the request through ReportsRefreshListener, and a row tap goes to
 * ReportItemClickListener.
 */
package com.pridevex.reim.statistics;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.stat.request.UserStatRequest;
import classes.model.Report;
import classes.adapter.OthersReportListViewAdapter;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class ReportsActivity extends Activity {
    OthersReportListViewAdapter adapter;
    private int year;
    private int month;
    private int userId;

    @Bind(R.id.lv_reports)
    XListView reportListView;

    /**
     * Passed to the adapter in initViews and package-visible for other classes in this package.
     */
    List<Report> reports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);

        // Extras are read before initViews; the title itself is read from the intent's extras
        // bundle there.
        readIntentExtras();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ItemsActivity");
        MobclickAgent.onResume(this);

        // The dialog is rebuilt on every resume; without a network only a toast appears and
        // nothing is requested.
        LoadingDialog.createDialog(this);
        if (NetworkUtils.isNetworkAvailable()) {
            LoadingDialog.show();
            loadReports();
        } else
            UiUtils.showToast(this, R.string.error_sync_failed_network_unavailable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ItemsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initViews() {
        ButterKnife.bind(this);

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeActivity();
            }
        });

        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getExtras().getString("title"));

        ((TextView) findViewById(R.id.tvFinish)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        adapter = new OthersReportListViewAdapter(this, reports);
        reportListView.setAdapter(adapter);
        // Pull-to-refresh is on and load-more is off, so the refresh listener's reload is the only
        // list gesture that fetches data.
        reportListView.setPullRefreshEnable(true);
        reportListView.setPullLoadEnable(false);
        reportListView.setXListViewListener(new ReportsRefreshListener(this));
        reportListView.setOnItemClickListener(new ReportItemClickListener(this));
    }

    final void closeActivity() {
        UiUtils.finishActivityAnimated(this);
    }

    private void readIntentExtras() {
        // Missing extras default to 0 for year, month and user id.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        userId = getIntent().getIntExtra("userID", 0);
    }

    final void loadReports() {

        UserStatRequest request = new UserStatRequest(year, month, userId);
        request.visit(new ReportLoadCallback(this));
    }
}
