/*
 * Tests the statistics tab and the screens it opens. statisticsTab() builds the shared fixture: it
 * signs in the admin, adds a colleague and starts from SplashActivity. It then uploads two items
 * through ItemUploadRequest and starts MainActivity again so that the sync brings them into
 * DataManager, and finally opens tab index 2. The fields me, colleague, categories and itemIds are
 * filled by that fixture and read by the tests. The static helpers read a view's text, wait until
 * a page is drawn, unwrap header lists and count child views.
 */
package com.pridevex.reim.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;
import com.pridevex.reim.statistics.DepartmentsActivity;
import com.pridevex.reim.statistics.ItemsActivity;
import com.pridevex.reim.statistics.ReportsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.request.item.ItemUploadRequest;
import classes.model.Category;
import classes.model.Currency;
import classes.model.Department;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.ValidationUtils;
import stubs.ReimServer;
import stubs.Reports;

/** Statistics: the tab, a category's items, departments, members and their reports. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest
{
    /**
     * Signed-in user's id, set by statisticsTab or by memberSeesNoCompanyTab.
     */
    int me;
    /**
     * Second account in the company; it sends the report that the member screen must list.
     */
    int colleague;
    /**
     * Company categories as stored after the first sync; indexes 0 and 1 receive the two uploads.
     */
    List<Category> categories;
    /**
     * Server item ids in upload order, so index 0 is the 120 CNY item and index 1 the 30 USD item.
     */
    ArrayList<Integer> itemIds = new ArrayList<>();

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    /**
     * The main screen after I (the admin) saved two items, 120 CNY in the first category and 30 USD
     * in the second, with the app's item upload: the next start syncs them in. Opens the
     * statistics tab.
     */
    StatisticsFragment statisticsTab() throws Exception
    {
        me = SplashJobTest.rememberUser();
        colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        // the first start's sync over, so that the next one runs
        AppRunner.waitFor(() -> DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCompanyId()).size() > 1
                && app.http.PendingTracker.isIdle());
        // Read only after more than one category was awaited, so get(0) and get(1) exist; the
        // tests rely on this order matching the tab's category rows.
        categories = DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCompanyId());
        upload(120, categories.get(0), "CNY");
        upload(30, categories.get(1), "USD");
        // The second MainActivity start is what syncs the uploaded items; waiting until loadItems
        // returns both ids confirms they arrived before the tab is opened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.waitFor(() -> DataManager.getInstance().loadItems(itemIds, false).size() == 2);
        main.tabs.get(2).performClick();
        StatisticsFragment tab = (StatisticsFragment) main.pages.get(2);
        // Blocks until the mine page's total is filled, so callers read finished figures.
        shown(tab.mineAdapter);
        return tab;
    }

    void upload(double amount, Category category, String currency)
    {
        ReportItem item = new ReportItem();
        User user = new User();
        user.setId(me);
        item.setUser(user);
        item.setAmount(amount);
        item.setCategory(category);
        Currency code = new Currency();
        code.setCode(currency);
        item.setCurrency(code);
        item.setDt(DateUtils.now());
        // The request answers through a callback; the array carries the raw response string out of
        // the lambda for the wait below.
        final Object[] reply = new Object[1];
        new ItemUploadRequest(item).visit(response -> reply[0] = response);
        AppRunner.waitFor(() -> reply[0] != null);
        // The new item's id is the "iid" of the first object in the response's "data" array.
        itemIds.add(JSON.parseObject((String) reply[0]).getJSONArray("data").getJSONObject(0).getIntValue("iid"));
    }

    static String text(View page, int id)
    {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The statistics page of the adapter, once its totals are drawn. */
    static View shown(ListAdapter adapter)
    {
        // Position 0 of the adapter is the whole statistics page, inflated with no recycled view
        // and no parent.
        View page = adapter.getView(0, null, null);
        AppRunner.waitFor(() -> !text(page, R.id.totalTextView).isEmpty());
        return page;
    }

    /** The list's rows without its header and footer. */
    static ListAdapter rows(ListView list)
    {
        // A list with header or footer views wraps its adapter in HeaderViewListAdapter;
        // unwrapping gives positions counted from the first real row, and the cast fails for a
        // list with neither.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static int count(View page, int id)
    {
        return ((ViewGroup) page.findViewById(id)).getChildCount();
    }

    /** a. My totals by status, category (pie and legend), month and currency; the company's for the month. */
    @Test
    public void tabShowsMineAndCompanyTotals() throws Exception
    {
        StatisticsFragment tab = statisticsTab();
        View mine = tab.mineAdapter.getView(0, null, null);
        assertEquals(View.VISIBLE, tab.titleLayout.getVisibility());
        // 150 is 120 + 30, the two amounts added as they stand.
        assertEquals(ValidationUtils.formatAmount(150), text(mine, R.id.totalTextView));
        // Both items are drafts, so exactly one status row is drawn, labelled with the draft
        // status string.
        assertEquals(1, count(mine, R.id.leftStatusLayout));
        assertEquals(Report.getStatusString(Report.STATUS_DRAFT), text(((ViewGroup) mine.findViewById(R.id.leftStatusLayout)).getChildAt(0), R.id.typeText));
        assertEquals(4, count(mine, R.id.pieChartLayout));
        // Child 1 of the category legend is the second category's row, which holds the 30 USD
        // item.
        View row = ((ViewGroup) mine.findViewById(R.id.categoryLayout)).getChildAt(1);
        assertEquals(categories.get(1).getName(), text(row, R.id.nameText));
        assertEquals(ValidationUtils.formatAmount(30), text(row, R.id.totalAmount));
        // The items share one month but use two currencies, hence 1 month row and 2 currency rows.
        assertEquals(1, count(mine, R.id.monthLayout));
        assertEquals(2, count(mine, R.id.currencyLayout));

        // The company view is drawn by catalogAdapter; it must show the same 150 across two
        // categories, and its first department row must carry the company name the accounts were
        // created in.
        tab.getView().findViewById(R.id.othersTitleTextView).performClick();
        View company = shown(tab.catalogAdapter);
        assertEquals(ValidationUtils.formatAmount(150), text(company, R.id.totalTextView));
        assertEquals(2, count(company, R.id.categoryLayout));
        assertEquals("Acme", text(((ViewGroup) company.findViewById(R.id.departmentLayout)).getChildAt(0), R.id.departmentName));
    }

    /** b. A category of mine opens its items; its date heading opens nothing. */
    @Test
    public void categoryOpensItsItems() throws Exception
    {
        StatisticsFragment tab = statisticsTab();
        View mine = tab.mineAdapter.getView(0, null, null);
        ((ViewGroup) mine.findViewById(R.id.categoryLayout)).getChildAt(0).performClick();
        // Tapping the first category row opens ItemsActivity, titled with that category and given
        // only the 120 CNY item's id.
        ItemsActivity items = AppRunner.next(ItemsActivity.class);
        assertEquals(categories.get(0).getName(), ((TextView) items.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Collections.singletonList(itemIds.get(0)), items.getIntent().getIntegerArrayListExtra("idList"));
        // the date heading and the item
        ListView list = (ListView) items.findViewById(R.id.lvItems);
        // Two rows are expected: the date heading and the single item.
        assertEquals(2, rows(list).getCount());
        // the date heading opens nothing
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertNull(shadowOf(items).getNextStartedActivity());
        // the item's row, below the list's header and the date heading, opens the item
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        // The expected local id is read from wrapped row 1, the item under its date heading.
        assertEquals(((ReportItem) rows(list).getItem(1)).getLocalId(), shadowOf(items).getNextStartedActivity().getIntExtra("itemLocalID", -1));
    }

    /** b. The company's department lists its members; a member opens the reports sent this month. */
    @Test
    public void departmentOpensMembersAndTheirReports() throws Exception
    {
        StatisticsFragment tab = statisticsTab();
        // The colleague sends a report to me this month before the company view opens, so the
        // member screen has one report to list.
        Reports.send(colleague, "Trip to Beijing", 1, Collections.singletonList(me), Collections.emptyList());
        tab.getView().findViewById(R.id.othersTitleTextView).performClick();
        ((ViewGroup) shown(tab.catalogAdapter).findViewById(R.id.departmentLayout)).getChildAt(0).performClick();

        DepartmentsActivity departments = AppRunner.next(DepartmentsActivity.class);
        ListView list = (ListView) departments.findViewById(R.id.lv_department);
        // Two department rows are expected: row 0 totals the 150 of my items and row 1 totals 0.
        AppRunner.waitFor(() -> rows(list).getCount() == 2);
        assertEquals(150.0, ((Department) rows(list).getItem(0)).getAmount(), 0.001);
        assertEquals(0.0, ((Department) rows(list).getItem(1)).getAmount(), 0.001);
        // the rows start below the list's header
        list.getOnItemClickListener().onItemClick(list, null, 2, 0);

        // With one header view, list position 2 is wrapped row 1, the entry whose total is 0; its
        // ReportsActivity must list the one report sent this month.
        ReportsActivity reports = AppRunner.next(ReportsActivity.class);
        ListView reportList = (ListView) reports.findViewById(R.id.lv_reports);
        AppRunner.waitFor(() -> rows(reportList).getCount() == 1);
        assertEquals("Trip to Beijing", ((Report) rows(reportList).getItem(0)).getTitle());
    }

    /** A plain member sees only the own figures. */
    @Test
    public void memberSeesNoCompanyTab() throws Exception
    {
        // The extra account is added before rememberUser, and the user signed in here has uploaded
        // no items.
        ReimServer.addAccount("13800138009", "secret789", "Acme");
        me = SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppRunner.next(MainActivity.class);
        main.tabs.get(2).performClick();
        StatisticsFragment tab = (StatisticsFragment) main.pages.get(2);
        View mine = shown(tab.mineAdapter);
        // For this user the plain statistics title must show while the company switcher is hidden,
        // and the total must be zero.
        assertEquals(View.VISIBLE, tab.statTitleTextView.getVisibility());
        assertEquals(View.GONE, tab.titleLayout.getVisibility());
        assertEquals(ValidationUtils.formatAmount(0), text(mine, R.id.totalTextView));
    }
}
