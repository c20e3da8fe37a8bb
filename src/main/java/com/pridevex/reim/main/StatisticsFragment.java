/*
 * Builds the two statistics pages as separate views and swaps the list's adapter between them. The
 * static set methods are called with the fetched data and only append rows to a page's layouts, so
 * a page must be emptied with its reset method before new data is added, or rows repeat. A refresh
 * runs when the page becomes visible or resumes while visible. It requests data only when the page
 * of the current mode has not loaded or is stale.
 */
package com.pridevex.reim.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.stat.request.MineStatRequest;
import app.stat.request.OthersStatRequest;
import app.stat.request.StatItemsRequest;

import classes.adapter.StatisticsAdapter;
import classes.model.AmountRecord;
import classes.model.Category;
import classes.model.Department;
import classes.model.Report;
import classes.model.Tag;
import classes.model.VoucherEntry;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.LoadingDialog;
import classes.widget.ReimBar;
import classes.widget.ReimPie;
import classes.widget.XListView.XListView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.statistics.DepartmentsActivity;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Page 2 of the main screen: statistics. Mode 0 (ReimApplication) shows the user's own figures
 * (by status, category, month, tag and currency); mode 1, offered to company admins, the company's
 * figures for the current month (by status, category, tag and department). Each mode has its own
 * page in the one list view, reloaded when older than ten minutes.
 */
public class StatisticsFragment extends Fragment
{
    /**
     * Cycled by category index for pie slices and their legend dots.
     */
    private static final int[] COLORS = {0xFF3CB798, 0xFFB570B2, 0xFFE88CBF, 0xFFB5B845, 0xFF8DC0DB, 0xFF3E77DB,
            0xFFFFC400, 0xFF8A76CB, 0xFFEE9532, 0xFF7DADA5};

    /**
     * Kept across onCreateView calls so the built pages and loaded rows survive view recreation.
     */
    private View rootView;
    TextView statTitleTextView;
    View titleLayout;
    TextView mineTitleTextView;
    private TextView othersTitleTextView;
    XListView statListView;
    private View mineView;
    private View othersView;
    StatisticsAdapter mineAdapter;
    StatisticsAdapter catalogAdapter;

    AppSession statService;
    /**
     * Read by refresh: while a page's flag is false it loads regardless of its update time.
     */
    boolean mineLoaded = false;
    boolean catalogLoaded = false;
    /**
     * Mirrors setUserVisibleHint so that onResume refreshes only when this page is the one shown.
     */
    boolean visible = false;
    /**
     * Captured once in initViews, so the company request and the department screen keep using the
     * month the fragment was created in.
     */
    int year;
    int month;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated only once; a kept view is first detached from its old parent, since
        // a view can have only one parent and adding it again would throw.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_statistics, container, false);
            initViews(inflater);
        }
        else if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with the page end in onPause, so the page is counted only while resumed.
        MobclickAgent.onPageStart("StatisticsFragment");
        if (visible)
        {
            refresh();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("StatisticsFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // The hint can arrive before the view exists; then the view is not ready and onResume
        // refreshes instead.
        if (isVisibleToUser && rootView != null)
        {
            refresh();
        }
    }

    private void initViews(LayoutInflater inflater)
    {
        statService = AppSession.getInstance();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, e.g. March gives 3.
        month = calendar.get(Calendar.MONTH) + 1;

        statTitleTextView = (TextView) rootView.findViewById(R.id.statTitleTextView);
        titleLayout = rootView.findViewById(R.id.titleLayout);
        mineTitleTextView = (TextView) rootView.findViewById(R.id.mineTitleTextView);
        othersTitleTextView = (TextView) rootView.findViewById(R.id.othersTitleTextView);
        mineTitleTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                switchMode(0);
            }
        });
        othersTitleTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                switchMode(1);
            }
        });

        // Both pages come from one layout; the own page hides the department section, the company
        // page hides month and currency.
        mineView = inflater.inflate(R.layout.page_statistics, null);
        mineView.findViewById(R.id.departmentTitleLayout).setVisibility(View.GONE);
        othersView = inflater.inflate(R.layout.page_statistics, null);
        othersView.findViewById(R.id.monthTitleLayout).setVisibility(View.GONE);
        othersView.findViewById(R.id.currencyTitleLayout).setVisibility(View.GONE);
        mineAdapter = new StatisticsAdapter(mineView);
        catalogAdapter = new StatisticsAdapter(othersView);

        statListView = (XListView) rootView.findViewById(R.id.statListView);
        // Pull refresh only; each page is one load, with no load-more.
        statListView.setPullRefreshEnable(true);
        statListView.setPullLoadEnable(false);
        statListView.setXListViewListener(new StatisticsListListener(this));
    }

    private void switchMode(int mode)
    {
        // Stored in ReimApplication, which refresh reads back to pick the page.
        ReimApplication.setStatisticsMode(mode);
        mineTitleTextView.setSelected(mode == 0);
        othersTitleTextView.setSelected(mode != 0);
        refresh();
    }

    /**
     * Shows the page of the current mode and loads it when it was never loaded here or is more than
     * ten minutes old.
     */
    private void refresh()
    {
        boolean mine = ReimApplication.getStatisticsMode() == 0;
        statListView.setAdapter(mine ? mineAdapter : catalogAdapter);
        int updateTime = mine ? statService.getMineUpdateTime() : statService.getCatalogUpdateTime();
        // Skips the load when already loaded and updateTime is within 10 * 60 of now, e.g.
        // updateTime 1000 and now 1500 skips, now 1700 reloads.
        if ((mine ? mineLoaded : catalogLoaded) && DateUtils.now() - updateTime <= 10 * 60)
        {
            return;
        }
        // Offline, the page keeps its old content and only a toast appears.
        if (NetworkUtils.isNetworkAvailable())
        {
            LoadingDialog.createDialog(getActivity());
            LoadingDialog.show();
            if (mine)
            {
                loadMine();
            }
            else
            {
                loadOthers();
            }
        }
        else
        {
            UiUtils.showToast(getActivity(), R.string.error_no_network);
        }
    }

    final void loadMine()
    {
        // The own figures need no date; the company request below is bound to the stored year and
        // month.
        new MineStatRequest().visit(new StatisticsCallback(this));
    }

    final void loadOthers()
    {
        new OthersStatRequest(year, month).visit(new StatisticsListCallback(this));
    }

    final void resetMine()
    {
        clear(mineView);
    }

    final void resetCatalog()
    {
        clear(othersView);
    }

    private static void clear(View page)
    {
        // One id list serves both pages since both come from the same layout.
        int[] ids = {R.id.leftStatusLayout, R.id.pieChartLayout, R.id.categoryLayout, R.id.monthLayout, R.id.currencyLayout,
                R.id.tagLayout, R.id.departmentLayout};
        for (int id : ids)
        {
            ((ViewGroup) page.findViewById(id)).removeAllViews();
        }
    }

    private static View page(StatisticsFragment fragment, boolean mine)
    {
        return mine ? fragment.mineView : fragment.othersView;
    }

    /**
     * Adds one bar row per entry, each scaled to the largest amount.
     */
    private static void addBars(Activity activity, View page, int layoutId, Map<String, Double> amounts)
    {
        // Max starts at 0, so negative amounts never set the scale.
        double max = 0;
        for (Double amount : amounts.values())
        {
            max = Math.max(max, amount);
        }
        LinearLayout layout = (LinearLayout) page.findViewById(layoutId);
        for (Map.Entry<String, Double> entry : amounts.entrySet())
        {
            View row = View.inflate(activity, R.layout.item_statistics, null);
            ((TextView) row.findViewById(R.id.typeText)).setText(entry.getKey());
            ((TextView) row.findViewById(R.id.amountText)).setText(ValidationUtils.formatAmount(entry.getValue()));
            row.findViewById(R.id.unitText).setVisibility(View.GONE);
            // Each bar is its share of the largest, e.g. 50 and 200 give 0.25 and 1.0; when max is
            // 0 every bar is 0, avoiding a division by zero.
            ReimBar bar = new ReimBar(activity, max > 0 ? entry.getValue() / max : 0);
            ((LinearLayout) row.findViewById(R.id.barLayout)).addView(bar, new LinearLayout.LayoutParams(-1, UiUtils.dpToPixel(8)));
            layout.addView(row);
        }
    }

    /**
     * Total of all statuses, and one bar per report status.
     */
    static void setOverallStats(StatisticsFragment fragment, TreeMap<Integer, Double> overall, boolean mine)
    {
        View page = page(fragment, mine);
        double total = 0;
        // Keeps the TreeMap's ascending status order; if two status codes give the same string,
        // the later amount replaces the earlier bar while both still count toward the total.
        Map<String, Double> amounts = new LinkedHashMap<>();
        for (Map.Entry<Integer, Double> entry : overall.entrySet())
        {
            total += entry.getValue();
            amounts.put(Report.getStatusString(entry.getKey()), entry.getValue());
        }
        ((TextView) page.findViewById(R.id.totalTextView)).setText(ValidationUtils.formatAmount(total));
        addBars(fragment.getActivity(), page, R.id.leftStatusLayout, amounts);
    }

    static void setMsStats(StatisticsFragment fragment, TreeMap<String, Double> ms)
    {
        addBars(fragment.getActivity(), fragment.mineView, R.id.monthLayout, ms);
    }

    /**
     * A pie of the categories with a legend row each; on the own page a row opens that category's
     * items.
     */
    static void setCatesStats(final StatisticsFragment fragment, List<AmountRecord> cates, boolean mine)
    {
        Activity activity = fragment.getActivity();
        View page = page(fragment, mine);
        FrameLayout pieLayout = (FrameLayout) page.findViewById(R.id.pieChartLayout);
        LinearLayout legendLayout = (LinearLayout) page.findViewById(R.id.categoryLayout);
        int width = UiUtils.dpToPixel(160);
        double total = 0;
        for (AmountRecord cate : cates)
        {
            total += cate.getAmount();
        }
        // A full circle is added before the slices, so it is drawn beneath them.
        pieLayout.addView(new ReimPie(activity, 0, 360, width, UiUtils.getColor(R.color.stat_pie_border), 0));
        // Slices are laid end to end from -90, each starting where the previous one ended.
        float startAngle = -90;
        for (int i = 0; i < cates.size(); i++)
        {
            AmountRecord cate = cates.get(i);
            Category category = DataManager.getInstance().getCategory(cate.getId());
            // An id unknown to DataManager is shown under the "others" category name.
            final String name = category != null ? category.getName() : activity.getString(R.string.category_others);
            final int categoryId = cate.getId();
            // The legend dot uses the slice's color; an eleventh category reuses the first color.
            int color = COLORS[i % COLORS.length];
            // Sweep is the category's share of 360, e.g. amounts 30 and 90 give 90 and 270; a zero
            // total draws empty slices.
            float sweep = total > 0 ? (float) (360 * cate.getAmount() / total) : 0;
            pieLayout.addView(new ReimPie(activity, startAngle, sweep, width, color, 1));
            startAngle += sweep;

            View row = View.inflate(activity, R.layout.item_statistics_category, null);
            ((FrameLayout) row.findViewById(R.id.categoryIconLayout)).addView(new ReimPie(activity, 0, 360, UiUtils.dpToPixel(10), color, 0),
                    new FrameLayout.LayoutParams(UiUtils.dpToPixel(10), UiUtils.dpToPixel(10)));
            ((TextView) row.findViewById(R.id.nameText)).setText(name);
            ((TextView) row.findViewById(R.id.totalAmount)).setText(ValidationUtils.formatAmount(cate.getAmount()));
            // Only the own page's rows open a category's items; company rows are not clickable.
            if (mine)
            {
                row.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        LoadingDialog.createDialog(fragment.getActivity());
                        LoadingDialog.show();
                        new StatItemsRequest(categoryId).visit(new StatisticsItemsCallback(fragment, name));
                    }
                });
            }
            legendLayout.addView(row);
        }
        // Added last, so this white circle is drawn above every slice.
        pieLayout.addView(new ReimPie(activity, 0, 360, width, Color.WHITE, 40));
    }

    /**
     * One bar per tag, named "group: tag".
     */
    static void setTagGroupStats(StatisticsFragment fragment, LinkedHashMap<String, List<VoucherEntry>> tagGroups, boolean mine)
    {
        Map<String, Double> amounts = new LinkedHashMap<>();
        for (Map.Entry<String, List<VoucherEntry>> group : tagGroups.entrySet())
        {
            for (VoucherEntry entry : group.getValue())
            {
                Tag tag = DataManager.getInstance().getTag(entry.getId());
                // Unknown tags fall back to the entry id; two entries with the same label keep
                // only the later amount.
                amounts.put(group.getKey() + ": " + (tag != null ? tag.getName() : entry.getId()), entry.getAmount());
            }
        }
        addBars(fragment.getActivity(), page(fragment, mine), R.id.tagLayout, amounts);
    }

    static void setCurrencyStats(StatisticsFragment fragment, LinkedHashMap<String, Double> currencies)
    {
        // Currency rows exist only on the own page.
        LinearLayout layout = (LinearLayout) fragment.mineView.findViewById(R.id.currencyLayout);
        for (Map.Entry<String, Double> entry : currencies.entrySet())
        {
            View row = View.inflate(fragment.getActivity(), R.layout.item_statistics_currency, null);
            ((TextView) row.findViewById(R.id.currencyCodeText)).setText(entry.getKey());
            ((TextView) row.findViewById(R.id.totalAmount)).setText(ValidationUtils.formatAmount(entry.getValue()));
            layout.addView(row);
        }
    }

    /**
     * One row per department; a row opens its members and sub-departments for this month.
     */
    static void setDeptStats(final StatisticsFragment fragment, List<Department> depts)
    {
        LinearLayout layout = (LinearLayout) fragment.othersView.findViewById(R.id.departmentLayout);
        for (final Department dept : depts)
        {
            View row = View.inflate(fragment.getActivity(), R.layout.item_statistics_department, null);
            ((TextView) row.findViewById(R.id.departmentName)).setText(dept.getName());
            ((TextView) row.findViewById(R.id.totalAmount)).setText(ValidationUtils.formatAmount(dept.getAmount()));
            row.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    Intent intent = new Intent(fragment.getActivity(), DepartmentsActivity.class);
                    // The screen gets the stored month, not the current date.
                    intent.putExtra("year", fragment.year);
                    intent.putExtra("month", fragment.month);
                    intent.putExtra("department", dept);
                    UiUtils.startActivityAnimated(fragment.getActivity(), intent);
                }
            });
            layout.addView(row);
        }
    }
}
