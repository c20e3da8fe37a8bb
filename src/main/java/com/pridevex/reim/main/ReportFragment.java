/*
 * Shows two tabs of reports in one XListView: the user's own (tab 0) and others' (tab 1). The
 * selected tab index is shared through ReimApplication. Each tab keeps a raw list, a display list
 * held by its adapter, sort and tag-filter settings, and loaded/total counters. Without an active
 * filter it pages twenty reports at a time from local and then cloud storage and adds section
 * headers; with a filter it pages filtered results with no headers. Setup runs once in the first
 * onResume, and afterwards syncs, remote requests and dialog callbacks all lead back to
 * refreshList.
 */
package com.pridevex.reim.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.http.EventListener;
import app.http.PendingTracker;
import app.request.general.BadgeRequest;
import app.flow.request.ReportRequest;
import app.flow.request.SubordinateReportsRequest;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.MyReportListViewAdapter;
import classes.adapter.OthersReportListViewAdapter;
import classes.model.Report;
import classes.model.Template;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;
import classes.widget.dialogFragment.ReportDialogCallback;
import classes.widget.dialogFragment.ReportDialogFragment;
import classes.widget.dialogFragment.ReportFilterCallback;
import classes.widget.dialogFragment.ReportFilterDialogFragment;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.report.EditReportActivity;
import com.pridevex.reim.report.ExportActivity;
import com.pridevex.reim.report.TemplateActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the target fragment of the report action dialog and the filter dialog, and implements
 * the callbacks those dialogs use.
 */
public class ReportFragment
        extends Fragment
        implements ReportDialogCallback, ReportFilterCallback
{
    /**
     * Kept across view recreations so the inflated layout and its bound views are reused rather
     * than inflated again.
     */
    private View rootView;

    @Bind(R.id.tv_report_my) TextView mineTitleTextView;
    @Bind(R.id.tv_report_mine_badge) TextView mineBadgeTextView;
    @Bind(R.id.tv_report_other) TextView othersTitleTextView;
    @Bind(R.id.tv_report_other_badge) TextView othersBadgeTextView;
    @Bind(R.id.iv_report_filter) ImageView filterImageView;
    @Bind(R.id.rl_report_no_result) RelativeLayout noResultLayout;
    @Bind(R.id.lv_report) XListView reportListView;

    /**
     * Each adapter is created once over its tab's display list. refreshList switches which one the
     * shared list view shows.
     */
    MyReportListViewAdapter myReportAdapter;
    OthersReportListViewAdapter othersReportAdapter;

    /**
     * Becomes true only after initViews and initData finish in the first onResume. switchTab,
     * updateBadges and the sync callbacks leave the views alone until then, because the adapters
     * and services do not exist yet.
     */
    boolean initialized = false;

    /**
     * Both services are fetched from their singletons in initData, only if still null.
     */
    AppSession userService;
    DataManager reportService;

    /**
     * Raw reports in load order. mineDisplayReports is what the adapter shows, and in unfiltered
     * mode it also holds section header entries.
     */
    private List<Report> mineReports = new ArrayList<>();
    List<Report> mineDisplayReports = new ArrayList<>();
    /**
     * Sort type 2 with no reversal is the default. Any other sort value makes hasActiveFilter
     * true, which moves loading to the filtered path.
     */
    int mineSortType = 2;
    boolean mineSortReverse = false;
    private List<Integer> mineFilterIds = new ArrayList<>();
    /**
     * The local and cloud counters drive paging in unfiltered mode, and the server counters drive
     * it in filtered mode. updateFooterHint compares each loaded value with its total.
     */
    int mineLocalTotal = 0;
    int mineLocalLoaded = 0;
    int mineCloudTotal = 0;
    int mineCloudLoaded = 0;
    int mineServerTotal = 0;
    int mineServerLoaded = 0;
    /**
     * Local id of a report to scroll to on the next refresh, or -1 for none.
     */
    int mineScrollToId = -1;

    /**
     * These fields play the same roles as the mine fields, except that othersScrollToId is matched
     * against server ids rather than local ids.
     */
    private List<Report> othersReports = new ArrayList<>();
    List<Report> othersDisplayReports = new ArrayList<>();
    int othersSortType = 2;
    boolean othersSortReverse = false;
    private List<Integer> othersFilterIds = new ArrayList<>();
    int othersLocalTotal = 0;
    int othersLocalLoaded = 0;
    int othersCloudTotal = 0;
    int othersCloudLoaded = 0;
    int othersServerTotal = 0;
    int othersServerLoaded = 0;
    int othersScrollToId = -1;

    /**
     * The report that the action dialog acts on. showActionDialog, onExport and onDelete all read
     * it, so it must be non-null before showActionDialog runs.
     */
    Report report;
    /**
     * Checkbox states handed to the filter dialog. initData creates them with five entries, and
     * onTagFilterChanged replaces them with a copy.
     */
    boolean[] mineFilterSelections;
    boolean[] othersFilterSelections;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates and binds only on the first call. Later calls return the same view after
        // detaching it from its previous parent, because Android throws if a view that still has a
        // parent is added again.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_report, container, false);
            ButterKnife.bind(this, rootView);
        }
        else
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("ReportFragment");
        // Setup runs once; later resumes only record the analytics page start. initialized is set
        // before switchTab, because switchTab skips every view update while the flag is false.
        if (!initialized)
        {
            initViews();
            initData();
            initialized = true;
            switchTab(ReimApplication.getTabIndex(), false);
            startAutoSync();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ReportFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the first onResume, initialized is false and nothing happens here. After that,
        // becoming visible reloads the current tab and tries to start a sync.
        if (isVisibleToUser && initialized)
        {
            switchTab(ReimApplication.getTabIndex(), true);
            startAutoSync();
        }
    }

    private void initViews()
    {
        setClickListeners();
        setupListView();
        updateFooterHint();
    }

    private void setClickListeners()
    {
        mineTitleTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switchTab(0, false);
            }
        });

        othersTitleTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switchTab(1, false);
            }
        });

        filterImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MobclickAgent.onEvent(getActivity(), "UMENG_SHEET_CLICK");

                // A new dialog opens only when no fragment tagged "top_fragment" is found, so
                // repeated taps do not stack dialogs.
                ReportFilterDialogFragment fragment = (ReportFilterDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("top_fragment");
                if (fragment == null)
                {
                    // The dialog is seeded with the current tab's sort type, direction and
                    // selections.
                    if (ReimApplication.getTabIndex() == 0)
                    {
                        ReportFilterDialogFragment reportFilterDialogFragment = ReportFilterDialogFragment.newInstance(mineSortType, mineSortReverse, mineFilterSelections);
                        reportFilterDialogFragment.setTargetFragment(ReportFragment.this, 29);
                        reportFilterDialogFragment.show(getActivity());
                    }
                    else
                    {
                        ReportFilterDialogFragment reportFilterDialogFragment = ReportFilterDialogFragment.newInstance(othersSortType, othersSortReverse, othersFilterSelections);
                        reportFilterDialogFragment.setTargetFragment(ReportFragment.this, 29);
                        reportFilterDialogFragment.show(getActivity());
                    }
                }
            }
        });

        ((ImageView) rootView.findViewById(R.id.ivReportCreate)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MobclickAgent.onEvent(getActivity(), "UMENG_REPORT_NEW");

                // If the user cannot create reports, a server-downgrade toast is shown whatever
                // the template list holds. With no templates, a blank report is built with the
                // current user as sender and their default managers, and it opens directly in
                // EditReportActivity. With templates, TemplateActivity receives the list so the
                // user can pick one.
                List<Template> templates = reportService.getReportTemplates(userService.getCurrentUserId());

                if(userService.canCreateReport() && templates.isEmpty())
                {
                    User user = userService.getCurrentUser();
                    Report newReport = new Report();
                    newReport.setSender(user);
                    newReport.setManagerList(user.getDefaultManagerList());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("report", newReport);

                    Intent intent = new Intent(getActivity(), EditReportActivity.class);
                    intent.putExtras(bundle);
                    UiUtils.startActivity(getActivity(), intent);
                }
                else if(userService.canCreateReport())
                {
                    Intent intent = new Intent(getActivity(), TemplateActivity.class);
                    // The list goes through putExtra's Serializable overload, so the List returned
                    // by getReportTemplates must be serializable at runtime.
                    intent.putExtra("templateList", (Serializable) templates);
                    UiUtils.startActivity(getActivity(), intent);
                }
                else
                {
                    UiUtils.showToast(getActivity(), R.string.error_server_down_grade);
                }
            }
        });
    }

    /**
     * The mine adapter is shown first. Pull-to-refresh and load-more both go to
     * ReportListListener, while clicks and long clicks have their own listeners.
     */
    private void setupListView()
    {
        myReportAdapter = new MyReportListViewAdapter(getActivity(), mineDisplayReports);
        othersReportAdapter = new OthersReportListViewAdapter(getActivity(), othersDisplayReports);

        reportListView.setAdapter(myReportAdapter);
        reportListView.setXListViewListener(new ReportListListener(this));
        reportListView.setPullRefreshEnable(true);
        reportListView.setPullLoadEnable(true);

        reportListView.setOnItemClickListener(new ReportItemClickListener(this));

        reportListView.setOnItemLongClickListener(new ReportItemLongClickListener(this));
    }

    /**
     * On both tabs, edit shows when status is 2 or the report is exportable. On tab 0, delete
     * follows isDeletable. On tab 1, delete is hidden only when both status and approve status
     * equal 1. Both dialogs in this class use request code 29.
     */
    final void showActionDialog()
    {
        boolean showEdit, showDelete;
        if (ReimApplication.getTabIndex() == 0)
        {
            showEdit = report.getStatus() == 2 || report.isExportable();
            showDelete = report.isDeletable();
        }
        else
        {
            showEdit = report.getStatus() == 2 || report.isExportable();
            showDelete = !(report.getStatus() == 1 && report.getApproveStatus() == 1);
        }

        ReportDialogFragment reportDialogFragment = ReportDialogFragment.newInstance(showEdit, showDelete);
        reportDialogFragment.setTargetFragment(this, 29);
        reportDialogFragment.show(getActivity());
    }

    final void switchTab(int index, boolean isRefresh)
    {
        // The index is stored even before initialization, so the first onResume opens whichever
        // tab was saved here.
        ReimApplication.setTabIndex(index);

        if (initialized)
        {
            if (index == 0)
            {
                mineTitleTextView.setSelected(true);
                othersTitleTextView.setSelected(false);
            }
            else
            {
                mineTitleTextView.setSelected(false);
                othersTitleTextView.setSelected(true);
                // A remote fetch of others' reports starts only when the network is connected and
                // the current time minus the last update time exceeds 10 * 60 = 600. refreshList
                // then runs at once with whatever data is already stored.
                if (NetworkUtils.isNetConnected() && DateUtils.getCurrentTime() - userService.getOthersReportsUpdateTime() > 10 * 60)
                {
                    loadRemoteReports();
                }
            }
            refreshList(isRefresh);
        }
    }

    /**
     * Each badge is hidden at 0, shows the number from 1 to 99, and shows the "more" string from
     * 100 up. For example, 7 shows "7" and 150 shows the more text.
     */
    public void updateBadges()
    {
        if (initialized)
        {
            int count = ReimApplication.getMineUnreadCount();
            if (count == 0)
            {
                mineBadgeTextView.setVisibility(View.GONE);
            }
            else
            {
                if (count < 100)
                {
                    mineBadgeTextView.setVisibility(View.VISIBLE);
                    mineBadgeTextView.setText(Integer.toString(count));
                }
                else
                {
                    mineBadgeTextView.setVisibility(View.VISIBLE);
                    mineBadgeTextView.setText(R.string.more);
                }
            }

            count = ReimApplication.getOthersUnreadCount();
            if (count == 0)
            {
                othersBadgeTextView.setVisibility(View.GONE);
            }
            else
            {
                if (count < 100)
                {
                    othersBadgeTextView.setVisibility(View.VISIBLE);
                    othersBadgeTextView.setText(Integer.toString(count));
                }
                else
                {
                    othersBadgeTextView.setVisibility(View.VISIBLE);
                    othersBadgeTextView.setText(R.string.more);
                }
            }
        }
    }

    /**
     * Static entry points that let the helper listener and callback classes in this package reach
     * the private methods.
     */
    static void refreshList(ReportFragment fragment, boolean reload)
    {
        fragment.refreshList(reload);
    }

    /**
     * Deletes, through deleteReport, the report with this id in the current tab's store, and
     * reloads the list on success.
     */
    static void refreshReport(ReportFragment fragment, int id)
    {
        fragment.deleteReport(id);
    }

    /**
     * Rebinds the current tab's adapter to the list view. With reload true it first reloads the
     * tab's first page from scratch.
     */
    private void refreshList(boolean reload)
    {
        if (ReimApplication.getTabIndex() == 0)
        {
            if (reload)
            {
                loadMineReports(true);
            }
            myReportAdapter.setReports(mineDisplayReports);
            reportListView.setAdapter(myReportAdapter);

            // The scroll target is cleared only when a matching report is found. A target not yet
            // loaded stays pending for a later refresh.
            if (mineScrollToId != -1)
            {
                for (int i = 0; i < mineDisplayReports.size(); i++)
                {
                    if (mineDisplayReports.get(i).getLocalId() == mineScrollToId)
                    {
                        reportListView.setSelection(i);
                        mineScrollToId = -1;
                        break;
                    }
                }
            }

            // The no-result view appears only when tag ids are set and the display list is empty.
            // A change to the sort alone never shows it.
            int visibility = (!mineFilterIds.isEmpty() && mineDisplayReports.isEmpty()) ? View.VISIBLE : View.GONE;
            noResultLayout.setVisibility(visibility);

            filterImageView.setSelected(!mineFilterIds.isEmpty());
        }
        else
        {
            if (reload)
            {
                loadOthersReports(true);
            }
            othersReportAdapter.setReports(othersDisplayReports);
            reportListView.setAdapter(othersReportAdapter);

            if (othersScrollToId != -1)
            {
                for (int i = 0; i < othersDisplayReports.size(); i++)
                {
                    if (othersDisplayReports.get(i).getServerId() == othersScrollToId)
                    {
                        reportListView.setSelection(i);
                        othersScrollToId = -1;
                        break;
                    }
                }
            }

            int visibility = (!othersFilterIds.isEmpty() && othersDisplayReports.isEmpty()) ? View.VISIBLE : View.GONE;
            noResultLayout.setVisibility(visibility);

            filterImageView.setSelected(!othersFilterIds.isEmpty());
        }
        // The footer and badges are updated on both tabs after each refresh.
        updateFooterHint();
        updateBadges();
    }

    /**
     * Without a filter, the footer reads complete only when both the local and cloud loaded counts
     * reach their totals. For example, local 5/5 with cloud 12/30 still shows "click to load".
     * With a filter, the server loaded count is compared against the server total.
     */
    final void updateFooterHint()
    {
        if (ReimApplication.getTabIndex() == 0)
        {
            if (!hasActiveFilter(true))
            {
                reportListView.setFooterHint(mineLocalLoaded == mineLocalTotal && mineCloudLoaded == mineCloudTotal ? R.string.hint_loading_complete : R.string.hint_click_to_load);
            }
            else
            {
                reportListView.setFooterHint(mineServerLoaded == mineServerTotal ? R.string.hint_loading_complete : R.string.hint_click_to_load);
            }
        }
        else
        {
            if (!hasActiveFilter(false))
            {
                reportListView.setFooterHint(othersLocalLoaded == othersLocalTotal && othersCloudLoaded == othersCloudTotal ? R.string.hint_loading_complete : R.string.hint_click_to_load);
            }
            else
            {
                reportListView.setFooterHint(othersServerLoaded == othersServerTotal ? R.string.hint_loading_complete : R.string.hint_click_to_load);
            }
        }
    }

    private void initData()
    {
        if (reportService == null)
        {
            reportService = DataManager.getInstance();
        }
        if (userService == null)
        {
            userService = AppSession.getInstance();
        }

        // Both tabs load their first page up front, so switching tabs later needs no reload. Both
        // tabs then start with five unselected filter options.
        loadMineReports(true);
        loadOthersReports(true);
        mineFilterSelections = new boolean[5];
        othersFilterSelections = new boolean[5];
        for (int i = 0; i < 5; i++)
        {
            mineFilterSelections[i] = false;
            othersFilterSelections[i] = false;
        }
    }

    /**
     * reset restarts paging from zero and clears the raw list; otherwise the next page is
     * appended. An unfiltered page holds 20 reports: local ones first, with cloud ones filling the
     * remainder. For example, with 8 local reports left, 8 local and up to 12 cloud reports are
     * fetched. Once local is exhausted, remainCount stays 20 and the whole page comes from cloud.
     */
    final void loadMineReports(boolean reset)
    {
        if (!hasActiveFilter(true))
        {
            int remainCount = 20;
            if (reset)
            {
                mineLocalTotal = reportService.getMineLocalReportCount(userService.getCurrentUserId());
                mineLocalLoaded = 0;
                mineCloudTotal = reportService.getMineCloudReportCount(userService.getCurrentUserId());
                mineCloudLoaded = 0;
                mineReports.clear();
            }

            if (mineLocalLoaded < mineLocalTotal)
            {
                List<Report> reports = reportService.getMineLocalReports(userService.getCurrentUserId(), mineLocalLoaded, 20);
                mineReports.addAll(reports);
                mineLocalLoaded += reports.size();
                remainCount = 20 - reports.size();
            }

            // When the store has run out, fewer reports than requested come back. The counter
            // grows by the actual size, so the next call continues from the right offset.
            if (remainCount > 0)
            {
                List<Report> reports = reportService.getMineCloudReports(userService.getCurrentUserId(), mineCloudLoaded, remainCount);
                mineReports.addAll(reports);
                mineCloudLoaded += reports.size();
            }

            groupMineReports();
        }
        else
        {
            // In filtered mode, the server counters and filtered queries are used instead.
            // mineServerLoaded is set from the accumulated list size and becomes the offset of the
            // next page.
            if (reset)
            {
                mineServerTotal = reportService.getMineFilteredReportCount(userService.getCurrentUserId(), mineFilterIds);
                mineServerLoaded = 0;
                mineReports.clear();
            }

            // This filtered query takes the page size before the offset, which is the reverse of
            // the unfiltered local and cloud calls.
            List<Report> reports = reportService.getMineFilteredReports(userService.getCurrentUserId(), 20, mineServerLoaded, mineFilterIds, mineSortType, mineSortReverse);
            mineReports.addAll(reports);
            mineServerLoaded = mineReports.size();

            // Filtered results are shown as loaded, with no section headers.
            mineDisplayReports.clear();
            mineDisplayReports.addAll(mineReports);
        }
    }

    /**
     * Sorts the raw list with Report.sortReports, then splits it by isSent(true) into sent and
     * draft groups. Each group gets a header entry only when it is non-empty, so an empty list
     * produces no rows at all.
     */
    private void groupMineReports()
    {
        Report.sortReports(mineReports);
        List<Report> sentReports = new ArrayList<>();
        List<Report> draftReports = new ArrayList<>();
        for (Report report : mineReports)
        {
            if (report.isSent(true))
            {
                sentReports.add(report);
            }
            else
            {
                draftReports.add(report);
            }
        }

        // Section headers are empty reports that only carry a section name
        mineDisplayReports.clear();
        if (!sentReports.isEmpty())
        {
            Report sent = new Report();
            sent.setSectionName(getString(R.string.sent_on));
            mineDisplayReports.add(sent);
            mineDisplayReports.addAll(sentReports);
        }
        if (!draftReports.isEmpty())
        {
            Report draft =  new Report();
            draft.setSectionName(UiUtils.getString(R.string.draft));
            mineDisplayReports.add(draft);
            mineDisplayReports.addAll(draftReports);
        }
    }

    /**
     * Pages others' reports the same way loadMineReports pages the user's own: 20 per page, local
     * before cloud when unfiltered, and server counters when filtered.
     */
    final void loadOthersReports(boolean reset)
    {
        if (!hasActiveFilter(false))
        {
            int remainCount = 20;
            if (reset)
            {
                othersLocalTotal = reportService.getOthersLocalReportCount(userService.getCurrentUserId());
                othersLocalLoaded = 0;
                othersCloudTotal = reportService.getOthersCloudReportCount(userService.getCurrentUserId());
                othersCloudLoaded = 0;
                othersReports.clear();
            }

            if (othersLocalLoaded < othersLocalTotal)
            {
                List<Report> reports = reportService.getOthersLocalReports(userService.getCurrentUserId(), othersLocalLoaded, 20);
                othersReports.addAll(reports);
                othersLocalLoaded += reports.size();
                remainCount = 20 - reports.size();
            }

            if (remainCount > 0)
            {
                List<Report> reports = reportService.getOthersCloudReports(userService.getCurrentUserId(), othersCloudLoaded, remainCount);
                othersReports.addAll(reports);
                othersCloudLoaded += reports.size();
            }

            groupOthersReports();
        }
        else
        {
            if (reset)
            {
                othersServerTotal = reportService.getOthersFilteredReportCount(userService.getCurrentUserId(), othersFilterIds);
                othersServerLoaded = 0;
                othersReports.clear();
            }

            // As in the mine version, this filtered query takes the page size before the offset.
            List<Report> reports = reportService.getOthersFilteredReports(userService.getCurrentUserId(), 20, othersServerLoaded, othersFilterIds,  othersSortType, othersSortReverse);
            othersReports.addAll(reports);
            othersServerLoaded = othersReports.size();

            othersDisplayReports.clear();
            othersDisplayReports.addAll(othersReports);
        }
    }

    /**
     * Unlike the mine grouping, the sent header is always added. When no report counts as sent
     * under isSent(false), a no_reports_sent placeholder entry follows it, so unfiltered mode
     * always shows at least two rows. Reports that are not sent go under a cannot_read header.
     */
    private void groupOthersReports()
    {
        Report.sortReports(othersReports);
        List<Report> sentReports = new ArrayList<>();
        List<Report> draftReports = new ArrayList<>();
        for (Report report : othersReports)
        {
            if (report.isSent(false))
            {
                sentReports.add(report);
            }
            else
            {
                draftReports.add(report);
            }
        }

        othersDisplayReports.clear();

        Report reportSent = new Report();
        reportSent.setSectionName(getString(R.string.sent_on));
        othersDisplayReports.add(reportSent);

        Report emptyReport = new Report();
        emptyReport.setSectionName(UiUtils.getString(R.string.no_reports_sent));
        if (sentReports.isEmpty())
        {
            othersDisplayReports.add(emptyReport);
        }
        else
        {
            othersDisplayReports.addAll(sentReports);
        }
        if (!draftReports.isEmpty())
        {
            Report draft =  new Report();
            draft.setSectionName(UiUtils.getString(R.string.cannot_read));
            othersDisplayReports.add(draft);
            othersDisplayReports.addAll(draftReports);
        }
    }

    /**
     * A tab counts as filtered when it has tag ids, a sort type other than 2, or a reversed sort.
     * The result picks both the loading path and the counters that updateFooterHint reads.
     */
    final boolean hasActiveFilter(boolean isMine)
    {
        if (isMine)
        {
            return !mineFilterIds.isEmpty() || mineSortType != 2 || mineSortReverse;
        }
        else
        {
            return !othersFilterIds.isEmpty() || othersSortType != 2 || othersSortReverse;
        }
    }

    /**
     * Called only from the delete confirmations. It shows a loading dialog and requests the report
     * by its server id, handing the response and the report to ReportDetailCallback.
     */
    private void uploadReport(Report report)
    {
        LoadingDialog.show();
        new ReportRequest(report.getServerId()).visit(new ReportDetailCallback(this, report));
    }

    /**
     * Requests others' reports from the server; ReportListCallback handles the response.
     */
    private void loadRemoteReports()
    {
        new SubordinateReportsRequest(0, 9999, 1).visit(new ReportListCallback(this));
    }

    /**
     * Requests badge counts, and ReportDataCallback receives the response.
     */
    final void refreshCounts()
    {
        new BadgeRequest().apply(new ReportDataCallback(this));
    }

    /**
     * Tab 0 deletes by id alone, while tab 1 also passes the current user id. A successful delete
     * reloads the current tab from scratch. LoadingDialog.dismiss runs on both outcomes.
     */
    private void deleteReport(int id)
    {
        boolean success;
        if (ReimApplication.getTabIndex() == 0)
        {
            success = reportService.deleteMyReport(id);
        }
        else
        {
            success = reportService.deleteOthersReport(id, userService.getCurrentUserId());
        }

        if (success)
        {
            refreshList(true);
            UiUtils.showToast(getActivity(), R.string.succeed_in_deleting_report);
        }
        else
        {
            UiUtils.showToast(getActivity(), R.string.failed_to_delete_report);
        }
        LoadingDialog.dismiss();
    }

    /**
     * A sync starts only when PendingTracker is idle. syncing is set before the listener is added,
     * so other callers see the tracker as busy.
     */
    private void startAutoSync()
    {
        if (PendingTracker.isIdle())
        {
            PendingTracker.syncing = true;
            PendingTracker.addSyncListener(new EventListener()
            {
                @Override
                public void onEvent()
                {
                    // getActivity returns null once the fragment is detached, so the reload is
                    // skipped in that case. initialized guards against touching views that are not
                    // set up yet.
                    if (getActivity() != null && initialized)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                refreshList(true);
                            }
                        });
                    }

                    // The reset listener is registered only after the sync listener fires, and it
                    // is what clears syncing again.
                    PendingTracker.addResetListener(new EventListener()
                    {
                        @Override
                        public void onEvent()
                        {
                            PendingTracker.syncing = false;
                        }
                    });
                }
            });
        }
    }

    /**
     * On tab 0, a pull-to-refresh runs a PendingTracker sync, or posts an error toast if a sync is
     * already running. On tab 1, it re-fetches remote reports when online, or posts an offline
     * toast.
     */
    final void pullToRefresh()
    {
        if (ReimApplication.getTabIndex() == 0)
        {
            if (PendingTracker.isIdle())
            {
                PendingTracker.syncing = true;

                PendingTracker.addSyncListener(new EventListener()
                {
                    @Override
                    public void onEvent()
                    {
                        FragmentActivity activity = getActivity();
                        if (activity != null)
                        {
                            activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // In the sync path the refresh spinner stops only here, when
                                    // the sync listener fires. The refresh time label is updated
                                    // and the tab reloads from scratch.
                                    reportListView.stopRefresh();
                                    reportListView.setRefreshTime(DateUtils.formatTime(DateUtils.getCurrentTime(), true));
                                    refreshList(true);
                                }
                            });
                        }

                        // ReportSyncDoneCallback is registered as this sync's reset listener.
                        PendingTracker.addResetListener(new ReportSyncDoneCallback(ReportFragment.this));
                    }
                });
            }
            else
            {
                getActivity().runOnUiThread(new ReportSyncErrorToast(ReportFragment.this));
            }
        }
        else
        {
            if (NetworkUtils.isNetConnected())
            {
                loadRemoteReports();
            }
            else
            {
                getActivity().runOnUiThread(new ReportOfflineToast(ReportFragment.this));
            }
        }
    }

    /**
     * Passes the selected report to ExportActivity as a serialized extra.
     */
    @Override
    public void onExport()
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("report", report);
        Intent intent = new Intent(getActivity(), ExportActivity.class);
        intent.putExtras(bundle);
        UiUtils.startActivity(getActivity(), intent);
    }

    /**
     * Both tabs ask for confirmation first.
     */
    @Override
    public void onDelete()
    {
        if (ReimApplication.getTabIndex() == 0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.prompt);
            builder.setMessage(R.string.confirm_to_delete_report);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // On tab 0, a server id of -1 takes the local path and deletes by local id
                    // with no network. Any other server id needs a connection and goes through
                    // uploadReport.
                    if (report.getServerId() == -1)
                    {
                        deleteReport(report.getLocalId());
                    }
                    else if (!NetworkUtils.isNetConnected())
                    {
                        UiUtils.showToast(getActivity(), R.string.error_delete_report_offline);
                    }
                    else
                    {
                        uploadReport(report);
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.create().show();
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.prompt);
            builder.setMessage(R.string.confirm_to_delete_report);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // On tab 1, deletion always needs a network connection.
                    if (!NetworkUtils.isNetConnected())
                    {
                        UiUtils.showToast(getActivity(), R.string.error_delete_report_offline);
                    }
                    else
                    {
                        uploadReport(report);
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.create().show();
        }
    }

    /**
     * Stores the dialog's choices for the current tab only. The tag ids are copied into the tab's
     * own list, and selections is cloned, so later changes to the caller's array or list do not
     * alter the stored state.
     */
    @Override
    public void onTagFilterChanged(int sortType, boolean sortReverse, boolean[] selections, List<Integer> tagList)
    {
        if (ReimApplication.getTabIndex() == 0)
        {
            mineSortReverse = sortReverse;
            mineSortType = sortType;
            mineFilterIds.clear();
            mineFilterIds.addAll(tagList);
            mineFilterSelections = selections.clone();
        }
        else
        {
            othersSortReverse = sortReverse;
            othersSortType = sortType;
            othersFilterIds.clear();
            othersFilterIds.addAll(tagList);
            othersFilterSelections = selections.clone();
        }
        // reload resets paging, which also initializes the counters of whichever loading path
        // hasActiveFilter now selects.
        refreshList(true);
    }
}
