/*
 * Checks StatisticsActivity against totals it must add up from two uploaded items. The test signs
 * in through SplashActivity using SplashJobTest.rememberUser, waits for the company's categories,
 * and uploads 120 CNY and 30 USD with upload. It then uses open to show the screen for my year and
 * for the company's month in one category. Both rows and the assertions read the header view the
 * adapter returns for position 0.
 */
package com.pridevex.reim.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.request.item.ItemUploadRequest;
import classes.model.Category;
import classes.model.Currency;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.FormatUtils;

/**
 * Statistics of one filter (another version's screen that nothing starts: built here with the
 * extras its own code reads): my figures for a year, the company's for a month, and a department
 * of it opening the same screen for that department.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityJobTest
{
    /**
     * The signed-in user's id, set before any upload so each item is owned by that user.
     */
    int me;
    /**
     * Server ids of the uploaded items, in upload order.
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
        // Dated now so the item falls within the current year and month the screen is opened for.
        item.setDt(DateUtils.now());
        final Object[] reply = new Object[1];
        new ItemUploadRequest(item).visit(response -> reply[0] = response);
        AppRunner.waitFor(() -> reply[0] != null);
        // The item id is read from the first entry of the reply's data array.
        itemIds.add(JSON.parseObject((String) reply[0]).getJSONArray("data").getJSONObject(0).getIntValue("iid"));
    }

    static StatisticsActivity open(Intent intent)
    {
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
        // The header total stays empty until the statistics request returns, so waiting for text
        // means the screen has loaded.
        TextView total = (TextView) screen.adapter.getView(0, null, null).findViewById(R.id.primaryAmountText);
        AppRunner.waitFor(() -> !total.getText().toString().isEmpty());
        return screen;
    }

    static int rows(StatisticsActivity screen, int id)
    {
        return ((ViewGroup) screen.adapter.getView(0, null, null).findViewById(id)).getChildCount();
    }

    @Test
    public void showsMyYearAndTheCompanysDepartment() throws Exception
    {
        me = SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        // Two categories are needed, one per upload, so this waits until more than one has loaded.
        AppRunner.waitFor(() -> DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCompanyId()).size() > 1);
        List<Category> categories = DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCompanyId());
        upload(120, categories.get(0), "CNY");
        upload(30, categories.get(1), "USD");
        LocalDate today = LocalDate.now();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class);
        intent.putExtra("mineData", true);
        intent.putExtra("year", today.getYear());
        StatisticsActivity mine = open(intent);
        // The year-only screen's title equals formatYearMonth with month 0.
        assertEquals(FormatUtils.formatYearMonth(today.getYear(), 0), ((TextView) mine.findViewById(R.id.titleTextView)).getText().toString());
        View header = mine.adapter.getView(0, null, null);
        // 120 plus 30 makes 150, so the total adds the USD item at its face amount.
        assertEquals(FormatUtils.formatAmount(150), ((TextView) header.findViewById(R.id.primaryAmountText)).getText().toString());
        // The two categories are split across two legend columns, so only their sum is fixed.
        assertEquals(2, rows(mine, R.id.legendLeftColumn) + rows(mine, R.id.legendRightColumn));
        assertEquals(1, rows(mine, R.id.barChartLayout));
        // One row per currency: CNY and USD.
        assertEquals(2, rows(mine, R.id.currencyLayout));

        intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class);
        intent.putExtra("year", today.getYear());
        intent.putExtra("month", today.getMonthValue());
        // Filtering to the first category leaves only the 120 item, so the total is 120 and the
        // category chart is hidden.
        intent.putExtra("categoryID", categories.get(0).getServerID());
        StatisticsActivity company = open(intent);
        header = company.adapter.getView(0, null, null);
        assertEquals(FormatUtils.formatAmount(120), ((TextView) header.findViewById(R.id.primaryAmountText)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.categoryChartLayout).getVisibility());
        // Only one user uploaded, so there is one row.
        assertEquals(1, rows(company, R.id.userListLayout));
        ((ViewGroup) header.findViewById(R.id.departmentLayout)).getChildAt(0).performClick();
        // Tapping the first department row above opens another StatisticsActivity named after that
        // department, here the company Acme.
        StatisticsActivity department = AppRunner.next(StatisticsActivity.class);
        assertEquals("Acme", department.getIntent().getStringExtra("departmentName"));
    }
}
