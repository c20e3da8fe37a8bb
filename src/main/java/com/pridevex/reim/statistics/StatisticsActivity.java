/*
 * Shows amount statistics for one filter (a month, category, tag, user, report status, currency or
 * department) read from the intent extras. readExtras must run before initViews, which titles the
 * page from the first filter set and builds a header view of chart and list panels that
 * StatisticsAdapter puts inside the XListView. On resume, when the network is up and the refresh
 * interval has passed, the activity asks for either personal or company figures and passes itself
 * to the matching callback. The package-visible show methods each fill one header panel from a
 * result, and clearViews empties those panels' contents.
 */
package com.pridevex.reim.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevex.reim.R;

import app.stat.request.MineStatRequest;
import app.stat.request.OthersStatRequest;
import classes.adapter.StatisticsAdapter;
import classes.model.Category;
import classes.model.CategoryStatistic;
import classes.model.Currency;
import classes.model.DepartmentStatistic;
import classes.model.MemberStatistic;
import classes.model.Tag;
import classes.model.TagStatistic;
import classes.model.User;
import classes.utils.ActivityNavigator;
import classes.utils.DataManager;
import classes.utils.FormatUtils;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.widget.LoadingDialog;
import classes.widget.ReimBar;
import classes.widget.ReimCircle;
import classes.widget.ReimPie;
import classes.widget.XListView.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatisticsActivity extends Activity
{
	private RelativeLayout categoryTitle, categoryChartLayout, barChartPanel, currencyPanel, memberPanel, departmentPanel, tagPanel, userPanel;
    private FrameLayout pieChartLayout;
	private LinearLayout categoryLegendLayout, legendLeftColumn, legendRightColumn, barChartLayout, currencyLayout, memberLayout, departmentLayout, tagLayout, userListLayout;
	private LinearLayout summaryLayout;
	XListView listView;
	private TextView primaryAmount, secondaryAmount, pieTotalText, pieUnitText, barTotalText, barTotalLabel;
	StatisticsAdapter adapter;
	private DataManager dataManager;
	
	/**
	 * True for the user's own figures (the mineData extra); false requests company figures and
	 * hides the summary row.
	 */
	boolean isMine;
	int year, month;
	/**
	 * Filter values from the extras; 0 means not set, except status, whose unset value is -2.
	 */
	private int userID, status, categoryID, tagID, departmentID;
	/**
	 * An empty currencyCode means no currency filter.
	 */
	private String currencyCode, departmentName;
    /**
     * Base colour per icon group. Each of these arrays holds 11 values indexed by icon ID minus 1,
     * so icon IDs 1 to 11 have a colour.
     */
    private int[] startRed = {60, 181, 232, 181, 141, 62, 255, 138, 238, 125, 56};
    private int[] startGreen = {183, 112, 140, 184, 192, 119, 196, 118, 149, 173, 56};
    private int[] startBlue = {152, 178, 191, 69, 219, 219, 0, 203, 50, 165, 56};
    /**
     * Span added across a group's slices: the first slice takes the start colour and later ones
     * step toward start plus range, while group 11 runs the other way.
     */
    private int[] rangeRed = {137, 52, 16, 52, 80, 135, 0, 82, 12, 91, 169};
    private int[] rangeGreen = {51, 100, 81, 50, 44, 95, 41, 96, 74, 58, 169};
    private int[] rangeBlue = {72, 54, 45, 131, 25, 25, 179, 37, 144, 63, 169};

    /**
     * Compared in needsRefresh; while it stays 0, a refresh is due whenever
     * FormatUtils.getCurrentTime() exceeds 600.
     */
    int lastRefreshTime = 0;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics);
		// readExtras must come first, because it sets dataManager and the filter fields that
		// initViews reads.
		readExtras();
		initViews();
	}

    protected void onResume()
    {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("StatisticsActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
        // The network check and the refresh interval both gate the request. Being offline with a
        // refresh due only shows a toast, and a refresh that is not yet due does nothing.
        if (NetworkUtils.isNetworkConnected() && needsRefresh()) {
            LoadingDialog.show();
            // isMine chooses between the personal request and the company request, and each is
            // answered by its own callback class.
            if (isMine)
                loadMineStatistics();
            else
                loadCompanyStatistics();
        } else if (!NetworkUtils.isNetworkConnected() && needsRefresh()) {
            ActivityNavigator.showToast(this, R.string.feedback_bad_internet);
        }
    }

    protected void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("StatisticsActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// closePage runs on back, and the event still goes on to the default handler below.
			closePage();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	private void initViews()
	{
		ImageView backImageButton = (ImageView) findViewById(R.id.backImageButton);
		backImageButton.setOnClickListener(new View.OnClickListener()
		{						
			public void onClick(View v)
			{
				closePage();
			}
		});
		
		TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
		// The title follows the first filter set, in this order: category, tag, user, status,
		// currency, department, then year. Extras carrying both a tagID and a year therefore get
		// the tag title. When the referenced item is missing locally, closePage is called but this
		// method keeps going, so the header and list are still built.
		if (categoryID != 0)
		{
			Category category = dataManager.getCategory(categoryID);
			if (category != null)
				titleTextView.setText(getString(R.string.title_activity_statistic_category) + category.getName());
			else
			{
				ActivityNavigator.showToast(this, R.string.error_get_data);
				closePage();
			}			
		}
        else if (tagID != 0)
        {
            Tag tag = dataManager.getTag(tagID);
            if (tag != null)
                titleTextView.setText(getString(R.string.title_activity_statistic_tag) + tag.getName());
            else
            {
                ActivityNavigator.showToast(this, R.string.error_get_data);
                closePage();
            }
        }
		else if (userID != 0)
		{
			User user = dataManager.getUser(userID);
			if (user != null)
				titleTextView.setText(getString(R.string.title_activity_statistic_user) + user.getNickname());
			else
			{
				ActivityNavigator.showToast(this, R.string.error_get_data);
				closePage();
			}
		}
		else if (status != -2)
		{
			// Only status 2 reads as finished; every other set status shows the processing label.
			int resourceID = status == 2 ? R.string.status_finished : R.string.status_processing;
			titleTextView.setText(getString(R.string.title_activity_statistic_report_status) + ActivityNavigator.getResourceString(resourceID));
		}
		else if (!currencyCode.isEmpty())
		{
			Currency currency = dataManager.getCurrency(currencyCode);
			if (currency != null)
				titleTextView.setText(getString(R.string.title_activity_statistic_currency) + currency.getName());
			else
			{
				ActivityNavigator.showToast(this, R.string.error_get_data);
				closePage();
			}			
		}
		else if (departmentID != 0)
        {
            // The department title uses the name passed in the extras, with no lookup in
            // DataManager.
            titleTextView.setText(getString(R.string.title_activity_statistic_department) + departmentName);
        }
        else if (year != 0)
		{
			titleTextView.setText(FormatUtils.formatYearMonth(year, month));
		}
		else
		{
			ActivityNavigator.showToast(this, R.string.error_get_data);
			closePage();
		}
		
		// Every chart and panel below is found inside this header view, which is passed to
		// StatisticsAdapter, so they live in the list and not in the activity layout.
		View headerView = View.inflate(this, R.layout.header_statistics, null);
		summaryLayout = (LinearLayout) headerView.findViewById(R.id.summaryLayout);
		secondaryAmount = (TextView) headerView.findViewById(R.id.secondaryAmountText);
		primaryAmount = (TextView) headerView.findViewById(R.id.primaryAmountText);
        primaryAmount.setTypeface(ReimApplication.typeface);

        categoryTitle = (RelativeLayout) headerView.findViewById(R.id.categoryTitle);
		categoryChartLayout = (RelativeLayout) headerView.findViewById(R.id.categoryChartLayout);
		pieChartLayout = (FrameLayout) headerView.findViewById(R.id.pieChartLayout);
		pieTotalText = (TextView) headerView.findViewById(R.id.pieTotalText);
        pieTotalText.setTypeface(ReimApplication.typeface);
		pieUnitText = (TextView) headerView.findViewById(R.id.unitText);
		categoryLegendLayout = (LinearLayout) headerView.findViewById(R.id.categoryLegendLayout);
		legendLeftColumn = (LinearLayout) headerView.findViewById(R.id.legendLeftColumn);
		legendRightColumn = (LinearLayout) headerView.findViewById(R.id.legendRightColumn);

        barTotalText = (TextView) headerView.findViewById(R.id.barTotalText);
        barTotalLabel = (TextView) headerView.findViewById(R.id.barTotalTitle);
        barChartPanel = (RelativeLayout) headerView.findViewById(R.id.barChartPanel);
        barChartLayout = (LinearLayout) headerView.findViewById(R.id.barChartLayout);
		currencyPanel = (RelativeLayout) headerView.findViewById(R.id.currencyPanel);
		currencyLayout = (LinearLayout) headerView.findViewById(R.id.currencyLayout);
		memberPanel = (RelativeLayout) headerView.findViewById(R.id.memberPanel);
		memberLayout = (LinearLayout) headerView.findViewById(R.id.memberLayout);
		departmentPanel = (RelativeLayout) headerView.findViewById(R.id.departmentPanel);
		departmentLayout = (LinearLayout) headerView.findViewById(R.id.departmentLayout);
		tagPanel = (RelativeLayout) headerView.findViewById(R.id.tagPanel);
		tagLayout = (LinearLayout) headerView.findViewById(R.id.tagLayout);
		userPanel = (RelativeLayout) headerView.findViewById(R.id.userPanel);
		userListLayout = (LinearLayout) headerView.findViewById(R.id.userListLayout);

        adapter = new StatisticsAdapter(headerView);

		listView = (XListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		// Pull-to-refresh is on and load-more is off; StatisticsRefreshListener is given this
		// activity.
		listView.setXListViewListener(new StatisticsRefreshListener(this));
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
        listView.setRefreshTime(getString(R.string.refresh_just_now));
	}
	
	/**
	 * Removes the generated children from each chart, legend and list container, and leaves panel
	 * visibility as it is.
	 */
	final void clearViews()
	{
		pieChartLayout.removeAllViews();
		legendLeftColumn.removeAllViews();
		legendRightColumn.removeAllViews();
		barChartLayout.removeAllViews();
		currencyLayout.removeAllViews();
		memberLayout.removeAllViews();
		departmentLayout.removeAllViews();
		tagLayout.removeAllViews();
		userListLayout.removeAllViews();
	}
	
	void showAmountBars(HashMap<String, Double> data)
	{

        // Amount bars appear only when year or month is 0, that is, when no single month is
        // chosen.
        if (year == 0 || month == 0)
        {
            barChartPanel.setVisibility(View.VISIBLE);
            barChartLayout.setVisibility(View.VISIBLE);
            if (!data.isEmpty())
            {
                // Total and maximum come from one pass. The maximum scales each bar, so the
                // largest entry gets ratio 1, and 250 against a maximum of 1000 gets 0.25.
                double maxValue = 0, totalValue = 0;
                for (Double value : data.values())
                {
                    totalValue = totalValue + value;
                    maxValue = value > maxValue ? value : maxValue;
                }
                barTotalText.setText(FormatUtils.formatAmount(totalValue));
                // Rows follow HashMap iteration order, which has no defined order.
                for (String label : data.keySet())
                {
                    Double value = data.get(label);
                    ReimBar bar = new ReimBar(this, value / maxValue);

                    View barItemView = View.inflate(this, R.layout.item_statistics, null);
                    TextView typeText = (TextView) barItemView.findViewById(R.id.typeText);
                    typeText.setText(label);

                    TextView amountText = (TextView) barItemView.findViewById(R.id.amountText);
                    TextView unitText = (TextView) barItemView.findViewById(R.id.unitText);
                    // Amounts under 100000 print as they are. Amounts under 100000000 are divided
                    // by 10000 and shown with the ten-thousand unit (250000 shows 25), and larger
                    // ones are divided by 100000000 with the hundred-million unit.
                    if (value < 100000)
                    {
                        amountText.setText(FormatUtils.formatNumber(value));
                        unitText.setVisibility(View.GONE);
                    }
                    else if (value < 100000000)
                    {
                        amountText.setText(FormatUtils.formatNumber(value / 10000));
                        unitText.setText(R.string.unit_ten_thousand);
                    }
                    else
                    {
                        amountText.setText(FormatUtils.formatNumber(value / 100000000));
                        unitText.setText(R.string.unit_hundred_million);
                    }
                    LinearLayout barLayout = (LinearLayout) barItemView.findViewById(R.id.barLayout);
                    barLayout.addView(bar);
                    barChartLayout.addView(barItemView);
                }
            }
            else
            {
                // With no data the chart stays empty, and the total and its label are hidden but
                // keep their space.
                barTotalText.setVisibility(View.INVISIBLE);
                barTotalLabel.setVisibility(View.INVISIBLE);
            }
        }
	}

	void showCurrencyTotals(HashMap<String, Double> totals)
	{
        // Currency totals show only when no status filter is set (status -2) and there is at least
        // one entry.
        if (status == -2 && !totals.isEmpty())
        {
            currencyPanel.setVisibility(View.VISIBLE);
            currencyLayout.setVisibility(View.VISIBLE);
            for (String code : totals.keySet())
            {
                View itemView = View.inflate(this, R.layout.item_statistics_currency, null);
                TextView currencyCodeText = (TextView) itemView.findViewById(R.id.currencyCodeText);
                currencyCodeText.setText(code);

                TextView currencyTotalText = (TextView) itemView.findViewById(R.id.totalAmount);
                currencyTotalText.setTypeface(ReimApplication.typeface);
                currencyTotalText.setText(FormatUtils.formatAmount(totals.get(code)));

                currencyLayout.addView(itemView);
            }
            // The last row's bottom divider is hidden, and the non-empty check above guarantees
            // that a last row exists.
            View currencyLastLine = currencyLayout.getChildAt(currencyLayout.getChildCount() - 1).findViewById(R.id.itemBottomLine);
            currencyLastLine.setVisibility(View.INVISIBLE);
        }
        else
        {
            currencyPanel.setVisibility(View.GONE);
            currencyLayout.setVisibility(View.GONE);
        }
	}

	void showDepartments(List<DepartmentStatistic> departments)
	{
		// Departments show only without a user filter and when DepartmentStatistic.hasValidData
		// accepts the list.
		if (userID == 0 && !departments.isEmpty() && DepartmentStatistic.hasValidData(departments))
		{
			departmentPanel.setVisibility(View.VISIBLE);
			departmentLayout.setVisibility(View.VISIBLE);
			
			for (final DepartmentStatistic department : departments)
			{
				View itemView = View.inflate(this, R.layout.item_statistics_department, null);
                // Only departments with sub-departments are clickable. A tap opens another
                // StatisticsActivity with year, month, departmentID and departmentName. No
                // mineData flag is passed, so the new page loads company figures. Because no
                // category, tag, user, status or currency is passed, its title comes from the
                // department branch when the ID is non-zero.
                if (department.hasSubDepartments())
                {
                    itemView.setBackgroundResource(R.drawable.list_item_click_selector);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("year", year);
                            bundle.putInt("month", month);
                            bundle.putInt("departmentID", department.getDepartmentID());
                            bundle.putString("departmentName", department.getName());

                            Intent intent = new Intent(StatisticsActivity.this, StatisticsActivity.class);
                            intent.putExtras(bundle);
                            ActivityNavigator.goForwardWithIntent(StatisticsActivity.this, intent);
                        }
                    });
                }

                TextView departmentName = (TextView) itemView.findViewById(R.id.departmentName);
				departmentName.setText(department.getName());

				TextView departmentTotalText = (TextView) itemView.findViewById(R.id.totalAmount);
                departmentTotalText.setTypeface(ReimApplication.typeface);
                departmentTotalText.setText(FormatUtils.formatAmount(department.getAmount()));

				departmentLayout.addView(itemView);
			}
			
			// The list is non-empty here, so a last row exists and its divider can be hidden.
			View departmentLastLine = departmentLayout.getChildAt(departmentLayout.getChildCount() - 1).findViewById(R.id.itemBottomLine);
			departmentLastLine.setVisibility(View.INVISIBLE);
		}
		else
		{
			departmentPanel.setVisibility(View.GONE);
			departmentLayout.setVisibility(View.GONE);
		}
	}

	void showUsers(List<MemberStatistic> users)
	{
		// Users show only without a user filter. Entries whose user is not in DataManager are
		// skipped, so the panel can show fewer rows than the list has.
		if (userID == 0 && !users.isEmpty())
		{
			userPanel.setVisibility(View.VISIBLE);
			userListLayout.setVisibility(View.VISIBLE);
			if (!users.isEmpty())
			{
				for (MemberStatistic user : users)
				{
					User userItem = dataManager.getUser(user.getUserID());
					if (userItem != null)
					{
						View userItemView = View.inflate(this, R.layout.item_statistics_user, null);
						TextView userNameText = (TextView) userItemView.findViewById(R.id.nameText);
						userNameText.setText(userItem.getNickname());

						TextView reportCountText = (TextView) userItemView.findViewById(R.id.countText);
						// The report count is put into the statistic_report_count string with
						// String.format.
						reportCountText.setText(String.format(getString(R.string.statistic_report_count), user.getReportCount()));

						TextView totalAmountText = (TextView) userItemView.findViewById(R.id.totalAmount);
                        totalAmountText.setTypeface(ReimApplication.typeface);
						totalAmountText.setText(FormatUtils.formatAmount(user.getAmount()));
						userListLayout.addView(userItemView);
					}
				}
			}
		}
	}
	final void showTotals(double primary, double secondary)
	{
        // The secondary amount and its summary row appear only for personal figures, while the
        // primary amount is set in both cases.
        if (isMine)
        {
            summaryLayout.setVisibility(View.VISIBLE);
            secondaryAmount.setText(FormatUtils.formatAmount(secondary));
        }
        else
        {
            summaryLayout.setVisibility(View.GONE);
        }
		primaryAmount.setText(FormatUtils.formatAmount(primary));
	}

	void showCategoryPie(List<CategoryStatistic> categoryStatisticList)
	{
		// A category filter with at most one entry hides the whole category section; otherwise the
		// pie and the legend are built.
		if (categoryID != 0 && categoryStatisticList.size() <= 1)
		{
			categoryTitle.setVisibility(View.GONE);
			categoryChartLayout.setVisibility(View.GONE);
			categoryLegendLayout.setVisibility(View.GONE);
		}
		else
		{
			categoryTitle.setVisibility(View.VISIBLE);
			categoryChartLayout.setVisibility(View.VISIBLE);
			categoryLegendLayout.setVisibility(View.VISIBLE);

            // Entries are grouped by icon ID. SparseArray iterates its keys in ascending order, so
            // groups are drawn and listed from the lowest icon ID up.
            SparseArray<List<CategoryStatistic>> groupedData = new SparseArray<List<CategoryStatistic>>();

            // Gathers the amounts of entries whose category is not found locally into a single
            // others entry.
            CategoryStatistic catStat = new CategoryStatistic();
            catStat.setName(getString(R.string.category_others));

            double pieChartTotal = 0.0;
            for (CategoryStatistic statItem : categoryStatisticList)
            {
                Category category = dataManager.getCategory(statItem.getCategoryID());
                // Every entry counts toward the pie total, including the ones folded into others.
                pieChartTotal += statItem.getAmount();
                if (category != null)
                {
                    // Icon IDs below 1 fall back to group 11, the same group that holds others.
                    int iconID = category.getIconID() < 1 ? 11 : category.getIconID();
                    statItem.setIconID(iconID);
                    statItem.setName(category.getName());

                    if (groupedData.indexOfKey(iconID) < 0)
                        groupedData.put(iconID, new ArrayList<CategoryStatistic>());
                    groupedData.get(iconID).add(statItem);
                }
                else
                {
                    double catValue = catStat.getAmount();
                    catValue += statItem.getAmount();
                    catStat.setAmount(catValue);
                }
            }

            // The others entry is added only when its amount is positive, and it joins group 11
            // after any real categories with that icon.
            if (catStat.getAmount() > 0) {
                if (groupedData.indexOfKey(11) < 0) groupedData.put(11, new ArrayList<CategoryStatistic>());
                groupedData.get(11).add(catStat);
            }

            // Pie total units: under 10000 as it is; under 10000000 divided by 10000 (5000000
            // shows 500 with the ten-thousand unit); otherwise divided by 100000000 with the
            // hundred-million unit.
            if (pieChartTotal < 10000) {
                pieTotalText.setText(FormatUtils.formatNumber(pieChartTotal));
                pieUnitText.setVisibility(View.GONE);
            } else if (pieChartTotal < 10000000) {
                pieTotalText.setText(FormatUtils.formatNumber(pieChartTotal / 10000));
                pieUnitText.setText(R.string.unit_ten_thousand);
                pieUnitText.setVisibility(View.VISIBLE);
            } else {
                pieTotalText.setText(FormatUtils.formatNumber(pieChartTotal / 100000000));
                pieUnitText.setText(R.string.unit_hundred_million);
                pieUnitText.setVisibility(View.VISIBLE);
            }

            float startAngle = -90; // starting angle for pie sweep
            ReimPie bottomPie = new ReimPie(this, 0, 360, pieChartLayout.getWidth(), ActivityNavigator.getResourceColor(R.color.stat_pie_border), 1);
            pieChartLayout.addView(bottomPie); // add pie chart background
            // outerPth is 10 dp converted to pixels. It is passed to ReimPie in the same place
            // where the big pie gets the layout width, and it draws the colour disc behind each
            // legend icon.
            int outerPth = ActivityNavigator.dpToPixel(10);
            // k counts legend rows across all groups, so the columns keep alternating from one
            // group to the next.
            int k = 0;
            for (int j = 0; j < groupedData.size(); j++) {
                int category = groupedData.keyAt(j);
                // sIdx maps an icon ID to its colour array index, so icon 1 uses index 0.
                int sIdx = category - 1;
                List<CategoryStatistic> catData = groupedData.get(category);

                // The step per slice is the group's range divided by (size - 1), so the last slice
                // reaches start plus range. Icon 1 with three items gets a red step of 137 / 2 =
                // 68 and reds 60, 128 and 196. A single-item group takes the full range, which
                // matters only for group 11, whose first item is start plus range.
                int r2hAlp = catData.size() == 1 ? rangeRed[sIdx] : rangeRed[sIdx] / (catData.size() - 1);
                int g2hAlp = catData.size() == 1 ? rangeGreen[sIdx] : rangeGreen[sIdx] / (catData.size() - 1);
                int b2hAlp = catData.size() == 1 ? rangeBlue[sIdx] : rangeBlue[sIdx] / (catData.size() - 1);

                for (int i = 0; i < catData.size(); i++) { // each category
                    CategoryStatistic categoryStat = catData.get(i);

                    // Normal groups step up from the start colour, while group 11 steps down from
                    // start plus range. A lone item in group 11 is therefore 56 + 169 = 225 on
                    // every channel.
                    if (category != 11) {
                        int red = startRed[sIdx] + i * r2hAlp;
                        int green = startGreen[sIdx] + i * g2hAlp;
                        int blue = startBlue[sIdx] + i * b2hAlp;
                        categoryStat.setColor(Color.rgb(red, green, blue));
                    } else {
                        int red = startRed[sIdx] + rangeRed[sIdx] - i * r2hAlp;
                        int green = startGreen[sIdx] + rangeGreen[sIdx] - i * g2hAlp;
                        int blue = startBlue[sIdx] + rangeBlue[sIdx] - i * b2hAlp;
                        categoryStat.setColor(Color.rgb(red, green, blue));
                    }

                    float sweep;
                    // The final slice closes the ring at 270, one full turn after the -90 start,
                    // so rounding in the earlier float sweeps leaves no gap; if earlier slices end
                    // at 180, the last one sweeps 90. Every other slice sweeps its share of 360,
                    // so 250 of 1000 sweeps 90.
                    if (j == groupedData.size() - 1 && i == (catData.size() - 1)) // last category
                        sweep = 270 - startAngle;
                    else
                        sweep = (float) (360 * categoryStat.getAmount() / pieChartTotal);

                    ReimPie slicePie = new ReimPie(this, startAngle, sweep, pieChartLayout.getWidth(), categoryStat.getColor(), 1);
                    pieChartLayout.addView(slicePie);
                    startAngle = startAngle + sweep;

                    View itemView = View.inflate(this, R.layout.item_statistics_category, null);

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    ImageView categoryIconImage = (ImageView) itemView.findViewById(R.id.categoryIconImage);
                    ActivityNavigator.showCategoryIcon(categoryStat, categoryIconImage);

                    TextView categoryReportsAmount = (TextView) itemView.findViewById(R.id.totalAmount);
                    categoryReportsAmount.setText(FormatUtils.formatAmount(categoryStat.getAmount()));

                    FrameLayout iconColorBackground = (FrameLayout) itemView.findViewById(R.id.categoryIconLayout);
                    iconColorBackground.addView(new ReimPie(this, 0, 360, outerPth, categoryStat.getColor(), 0));

                    TextView categoryNameText = (TextView) itemView.findViewById(R.id.nameText);
                    categoryNameText.setText(categoryStat.getName());

                    // Even k goes to the left column and odd k to the right, so legend rows
                    // alternate columns in draw order.
                    if (k % 2 == 0)
                        legendLeftColumn.addView(itemView);
                    else
                        legendRightColumn.addView(itemView);
                    k++;
                }
            }
            // The circle and the centre pie are added after every slice, so they draw over the
            // middle of the chart.
            ReimCircle donutHoleCircle = new ReimCircle(this, 12, pieChartLayout.getWidth(), ActivityNavigator.getResourceColor(R.color.division_line), 1);
            pieChartLayout.addView(donutHoleCircle);
            ReimPie donutHole = new ReimPie(this, 0, 360, pieChartLayout.getWidth(), ActivityNavigator.getResourceColor(R.color.unimportant), 40);
            pieChartLayout.addView(donutHole);
		}
    }
	
	void showMembers(HashMap<String, Double> members)
	{
		// The map is keyed by currency code. The panel appears only with at least two entries, so
		// a single currency hides it.
		if (members.size() > 1)
		{
			memberPanel.setVisibility(View.VISIBLE);
			memberLayout.setVisibility(View.VISIBLE);

            for (String code : members.keySet())
            {
                // Codes that DataManager does not know are skipped.
                Currency currency = dataManager.getCurrency(code);
                if (currency != null)
                {
                    View memberItemView = View.inflate(this, R.layout.item_statistics_member, null);
                    TextView userNameText = (TextView) memberItemView.findViewById(R.id.currencyNameText);
                    userNameText.setText(currency.getName());

                    TextView userReportCount = (TextView) memberItemView.findViewById(R.id.badgeText);
                    userReportCount.setText(currency.getSymbol());

                    TextView currencyTotalText = (TextView) memberItemView.findViewById(R.id.totalAmount);
                    currencyTotalText.setTypeface(ReimApplication.typeface);
                    currencyTotalText.setText(FormatUtils.formatAmount(members.get(code)));
                    if (isMine)
                    {
                        memberLayout.addView(memberItemView);
                    }
                    else
                    {
                        memberLayout.addView(memberItemView);
                    }
                }
            }
			// Both branches hide the bottom divider of the last row added.
			if (isMine)
			{
				View memberLastLine = memberLayout.getChildAt(memberLayout.getChildCount() - 1).findViewById(R.id.itemBottomLine);
				memberLastLine.setVisibility(View.INVISIBLE);
			}
			else
			{
				View userLastLine = memberLayout.getChildAt(memberLayout.getChildCount() - 1).findViewById(R.id.itemBottomLine);
				userLastLine.setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			memberPanel.setVisibility(View.GONE);
			memberLayout.setVisibility(View.GONE);
		}
	}

	final void showTags(List<TagStatistic> tags)
	{
        // Tags show only without a tag filter and with at least one entry.
        if (tagID == 0 && !tags.isEmpty())
        {
            tagPanel.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);

            // The maximum is taken over every entry, including tags later skipped because
            // DataManager lacks them, so the largest visible bar can be shorter than full.
            double maxValue = 0;
            for (TagStatistic tag : tags)
            {
                maxValue = tag.getAmount() > maxValue ? tag.getAmount() : maxValue;
            }
            for (TagStatistic tagStat : tags)
            {
                Tag tag = dataManager.getTag(tagStat.getTagID());
                if (tag != null)
                {
                    double value = tagStat.getAmount();
                    ReimBar bar = new ReimBar(this, value / maxValue);

                    View barItemView = View.inflate(this, R.layout.item_statistics_tag, null);

                    TextView tagNameText = (TextView) barItemView.findViewById(R.id.nameText);
                    tagNameText.setText(tag.getName());

                    TextView reportCountText = (TextView) barItemView.findViewById(R.id.countText);
                    reportCountText.setText(String.format(getString(R.string.statistic_report_count), tagStat.getReportCount()));

                    TextView amountText = (TextView) barItemView.findViewById(R.id.totalAmount);
                    TextView unitText = (TextView) barItemView.findViewById(R.id.unitText);
                    // The unit thresholds match the amount bars: 100000 and 100000000.
                    if (value < 100000)
                    {
                        amountText.setText(FormatUtils.formatNumber(value));
                        unitText.setVisibility(View.GONE);
                    } else if (value < 100000000) {
                        amountText.setText(FormatUtils.formatNumber(value / 10000));
                        unitText.setText(R.string.unit_ten_thousand);
                    } else {
                        amountText.setText(FormatUtils.formatNumber(value / 100000000));
                        unitText.setText(R.string.unit_hundred_million);
                    }
                    LinearLayout barLayout = (LinearLayout) barItemView.findViewById(R.id.barLayout);
                    barLayout.addView(bar);
                    tagLayout.addView(barItemView);
                }
            }
        }
	}
	
	final void closePage()
	{
		ActivityNavigator.goBack(this);
	}
	
	private void readExtras()
	{
		dataManager = DataManager.getInstance();
		Bundle bundle = this.getIntent().getExtras();
		// Each default means the filter is not set: isMine false, year, month and IDs 0, status
		// -2, and empty strings.
		isMine = bundle.getBoolean("mineData", false);
		year = bundle.getInt("year", 0);
		month = bundle.getInt("month", 0);
		categoryID = bundle.getInt("categoryID", 0);
		tagID = bundle.getInt("tagID", 0);
		userID = bundle.getInt("userID", 0);
		status = bundle.getInt("status", -2);
		currencyCode = bundle.getString("currencyCode", "");
		departmentID = bundle.getInt("departmentID", 0);
		departmentName = bundle.getString("departmentName", "");
	}

    private boolean needsRefresh()
    {
        // A refresh is due when more than 600 units of FormatUtils.getCurrentTime() have passed
        // since lastRefreshTime.
        return FormatUtils.getCurrentTime() - lastRefreshTime > 600;
    }
	
	final void loadMineStatistics()
	{
		// The personal request takes tagID before categoryID, while the company request below
		// takes categoryID first, so keep that order when changing either call.
		MineStatRequest request = new MineStatRequest(year, month, tagID, categoryID, currencyCode);
		request.sendRequest(new MineStatisticsCallback(this));
	}
	
	final void loadCompanyStatistics()
	{
		// Company figures add the user, status and department filters to the shared ones.
		OthersStatRequest request = new OthersStatRequest(year, month, categoryID, tagID, userID, currencyCode, status, departmentID);
		request.sendRequest(new CompanyStatisticsCallback(this));
	}

}
