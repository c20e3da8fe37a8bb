/*
 * Lists reports awaiting approval so the user can pick several and approve them in one action.
 * onResume loads the list. sortReports orders it with approved items first and a header row before
 * the rest. The adapter is given both the reports and selectedReports lists and is notified after
 * each change. On confirm, each selected report gets its own request chosen by its state, and each
 * request carries a callback built with this activity and the report id. addProcessedId appends
 * ids to processedIds under a lock, and showResult compares that list with the selection to either
 * close or trim the list.
 */
package com.pridevex.reim.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import b.b.f.BatchApproveRequest;
import b.b.f.FetchReportRequest;
import b.b.f.LoadReportsRequest;
import b.b.f.UpdateStatusRequest;
import b.c.f.BatchApproveResponse;
import b.c.f.FetchReportResponse;
import b.c.f.LoadReportsResponse;
import b.c.f.UpdateStatusResponse;
import classes.model.BatchReportItem;
import classes.adapter.BatchReportListViewAdapter;
import classes.utils.CacheManager;
import classes.utils.MoneyUtils;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class BatchApproveActivity extends BaseActivity
{
    @Bind(R.id.titleTextView) TextView titleTextView;
    @Bind(R.id.approveSwipeRefreshLayout) SwipeRefreshLayout refreshLayout;
    @Bind(R.id.noReportLayout) RelativeLayout noReportLayout;

    BatchReportListViewAdapter adapter;

    boolean loading = false;

    private CacheManager cacheManager = CacheManager.getInstance();
    List<BatchReportItem> reports = new ArrayList<>();
    List<BatchReportItem> selectedReports = new ArrayList<>();
    /**
     * Ids of selected reports already handled; cleared each time approval is started, and compared
     * against selectedReports in showResult.
     */
    ArrayList<Integer> processedIds = new ArrayList<>();

    /**
     * approvedCount is the number of approved items from the last sortReports; totalCount is the
     * selection size captured when approve is pressed.
     */
    int approvedCount = 0;
    int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_batch_approve);

        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each resume reloads from the server when online; offline, a toast is shown unless a load
        // is flagged as running.
        if (NetworkUtils.isNetworkConnected() & !loading)
        {
            showProgressDialog();
            loadReports();
        }
        else if (!loading)
        {
            ToastUtils.showToast(getActivity(), R.string.error_pull_network_unavailable);
        }
    }

    // Init
    private void initViews()
    {
        ButterKnife.bind(getActivity());

        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goBack();
            }
        });

        // Sets the title once with an empty selection, so it shows zero reports and a formatted
        // zero amount before any data arrives.
        updateTitle();

        final TextView selectAllView = (TextView) findViewById(R.id.selectAllTextView);
        selectAllView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The label text is the toggle state: comparing it with the select-all string
                // decides which way the toggle goes.
                if (selectAllView.getText().equals(getString(R.string.select_all)))
                {
                    selectAllView.setText(R.string.unselect_all);
                    selectedReports.clear();
                    for (BatchReportItem report : reports)
                    {
                        // Only reports with no errors that also report isApproved are picked in
                        // bulk.
                        if (report.getErrors().isEmpty() && report.isApproved())
                        {
                            selectedReports.add(report);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateTitle();
                }
                else
                {
                    selectAllView.setText(R.string.select_all);
                    selectedReports.clear();
                    adapter.notifyDataSetChanged();
                    updateTitle();
                }
            }
        });

        refreshLayout.setColorSchemeResources(R.color.major_dark);
        refreshLayout.setOnRefreshListener(new ReportRefreshListener(this));

        // The adapter receives both lists; changes to them are followed by notifyDataSetChanged,
        // and showResult also passes them again through the setters.
        adapter = new BatchReportListViewAdapter(getActivity(), reports, selectedReports);

        ListView reportListView = (ListView) findViewById(R.id.reportListView);
        reportListView.setAdapter(adapter);
        reportListView.setOnItemClickListener(new ReportItemClickListener(this, selectAllView));

        Button approveButton = (Button) findViewById(R.id.approveButton);
        approveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (selectedReports.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_report_selection_empty);
                }
                else
                {
                    // totalCount is captured and processedIds cleared before the dialog, so the
                    // prompt count and the later tally start from this selection.
                    totalCount = selectedReports.size();
                    processedIds.clear();

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getString(R.string.prompt_batch_approve, totalCount));
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            if (NetworkUtils.isNetworkConnected())
                            {
                                showProgressDialog();
                                // One request is sent per selected report; the first matching case
                                // wins, so a status-2 report is fetched even if it also has a new
                                // status.
                                for (BatchReportItem report : selectedReports)
                                {
                                    // reports with status 2 are handled by a separate request
                                    if (report.getStatus() == 2)
                                    {
                                        fetchReport(report.getId());
                                    }
                                    else if (report.hasNewStatus())
                                    {
                                        updateStatus(report.getId(), report.getNewStatus());
                                    }
                                    else if (report.isDirect())
                                    {
                                        // Direct approval sends null related ids; otherwise the
                                        // report's related ids go with it.
                                        batchApprove(report.getId(), null);
                                    }
                                    else
                                    {
                                        batchApprove(report.getId(), report.getRelatedIds());
                                    }
                                }
                            }
                            else
                            {
                                ToastUtils.showToast(getActivity(), R.string.error_submit_network_unavailable);
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
            }
        });
    }

    // Interface
    final void updateTitle()
    {
        // Sums only the selected amounts; for example, two selected reports of 10.5 and 4.5 give a
        // title built from count 2 and a formatted 15.0.
        double totalAmount = 0;
        for (BatchReportItem report : selectedReports) {
            totalAmount += report.getAmount();
        }
        String title = getString(R.string.title_batch_approve, selectedReports.size(), MoneyUtils.formatAmount(totalAmount));
        titleTextView.setText(title);
    }

    final void showResult()
    {
        // For example, with 5 selected and 3 processed, the toast gets 3 and 2; then the 3
        // processed reports leave the list and the selection keeps the other 2.
        if (processedIds.size() < selectedReports.size())
        {
            String message = getString(R.string.prompt_batch_approve_result, processedIds.size(),
                    (selectedReports.size() - processedIds.size()));
            ToastUtils.showToast(getActivity(), message);
        }
        else
        {
            // Every selected id was processed, so the success toast is shown and the screen
            // closes.
            String message = getString(R.string.succeed_in_approving_batch, processedIds.size());
            ToastUtils.showToast(getActivity(), message);
            finish();
        }

        // With nothing processed the list is left as it is; only a partial result prunes it.
        if (!processedIds.isEmpty() && processedIds.size() < selectedReports.size())
        {
            List<BatchReportItem> unprocessedReports = new ArrayList<>();
            for (BatchReportItem report : selectedReports)
            {
                // processedIds holds boxed Integers, so the int id is autoboxed for contains.
                if (!processedIds.contains(report.getId()))
                {
                    unprocessedReports.add(report);
                }
                else
                {
                    // Processed reports are removed from the displayed list and are left out of
                    // the new selection.
                    reports.remove(report);
                }
            }
            selectedReports.clear();
            selectedReports.addAll(unprocessedReports);

            adapter.setReports(reports);
            adapter.setSelectedReports(selectedReports);
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    @Override
    public void onBack()
    {
        ToastUtils.cancelToast(getActivity());
    }

    void sortReports(List<BatchReportItem> reportList)
    {
        List<BatchReportItem> approvedReports = new ArrayList<>();
        List<BatchReportItem> unapprovedReports = new ArrayList<>();

        for (BatchReportItem report : reportList)
        {
            // Replaces each report's user with the cached user that has the same id.
            report.setUser(cacheManager.getUser(report.getUser().getId()));
            if (report.isApproved())
            {
                approvedReports.add(report);
            }
            else
            {
                unapprovedReports.add(report);
            }
        }

        // approvedCount counts only the items placed before the header.
        approvedCount = approvedReports.size();
        reports.clear();
        reports.addAll(approvedReports);

        // The header row is added only when unapproved reports exist; for example, 3 approved and
        // 2 unapproved give 6 rows: 3, the header, then 2.
        if (!unapprovedReports.isEmpty())
        {
            reports.add(BatchReportItem.createHeader(R.string.unapproved_report));
            reports.addAll(unapprovedReports);
        }
    }

    /**
     * synchronized so that calls from different threads append to the shared list one at a time.
     */
    synchronized void addProcessedId(int id)
    {
        processedIds.add(id);
    }

    // Network
    final void loadReports()
    {
        // The response is parsed as LoadReportsResponse and handed to a callback bound to this
        // activity.
        new LoadReportsRequest().send(LoadReportsResponse.class,
                new LoadReportsCallback(this));
    }

    private void batchApprove(int reportId, ArrayList<Integer> relatedIds)
    {
        // Each call covers one report; the callback keeps reportId so its result can be tied to
        // that report.
        new BatchApproveRequest(reportId, relatedIds, "").send(BatchApproveResponse.class,
                new BatchApproveCallback(this, reportId));
    }

    final void fetchReport(int reportId)
    {
        new FetchReportRequest(reportId, "").send(FetchReportResponse.class,
                new FetchReportCallback(this, reportId));
    }

    private void updateStatus(int reportId, int status)
    {
        new UpdateStatusRequest(reportId, status).send(UpdateStatusResponse.class,
                new UpdateStatusCallback(this, reportId));
    }
}
