/*
 * Lists the bound Didi account's orders. The list comes from the intent if one was passed;
 * otherwise onResume loads it page by page through DidiExpenseCallback. A pull down resets to page
 * 0, and a pull up asks for the next page. Each order still lacking Didi details gets a coupon
 * request answered by DidiItemPriceCallback. importedIds is refreshed on every resume and tells
 * the adapter and the click handler which orders are already imported.
 */
package com.pridevex.reim.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.remote.request.DidiOrdersRequest;
import app.remote.request.DidiRequest;

import classes.adapter.DidiExpenseListViewAdapter;
import classes.model.DidiExpense;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;
import com.pridevex.reim.item.EditItemActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound Didi account's orders, page by page from the app's server; each order's price and
 * city come from Didi. A tapped order opens the item editor; an imported one opens its item.
 */
public class DidiExpenseActivity extends Activity
{
    /**
     * Page sent with the next orders request; onRefresh sets it to 0, and onLoadMore adds 1 before
     * asking.
     */
    int currentPage;
    /**
     * True when the intent carried no order list, so onResume must fetch one.
     */
    boolean needReload;
    /**
     * Drives setPullLoadEnable in updateView; nothing in this class sets it.
     */
    boolean hasMore;
    List<DidiExpense> expenseList;
    /**
     * Refilled in place in onResume rather than replaced, because this same list object is handed
     * to the adapter.
     */
    List<String> importedIds = new ArrayList<>();
    /** Prices and cities from Didi, by order id. */
    Map<String, Double> expenseInfoMap = new HashMap<>();
    Map<String, String> expenseMap = new HashMap<>();
    DidiExpenseListViewAdapter adapter;
    XListView expenseListView;
    TextView expenseTextView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirdparty_didi_expense);
        expenseList = (List<DidiExpense>) getIntent().getSerializableExtra("expenseList");
        needReload = expenseList == null;
        if (needReload)
        {
            expenseList = new ArrayList<>();
        }
        expenseTextView = (TextView) findViewById(R.id.expenseTextView);
        adapter = new DidiExpenseListViewAdapter(this, expenseList, importedIds);
        expenseListView = (XListView) findViewById(R.id.expenseListView);
        expenseListView.setAdapter(adapter);
        expenseListView.setXListViewListener(new XListView.XListViewListener()
        {
            public void onRefresh()
            {
                currentPage = 0;
                loadExpenses(true);
            }

            public void onLoadMore()
            {
                currentPage++;
                loadExpenses(false);
            }
        });
        expenseListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Row 0 is the list's header.
                if (position > 0)
                {
                    DidiExpense expense = adapter.getExpense(position - 1);
                    // Looked up by the order's id; null when no local item has that id.
                    ReportItem item = DataManager.getInstance().findItem(expense.getId());
                    Intent intent = new Intent(DidiExpenseActivity.this, EditItemActivity.class);
                    intent.putExtra("source", 5);
                    // An imported order with a local item opens that item by its local id.
                    // Otherwise the order itself is passed, and that includes an imported order
                    // whose item is not found.
                    if (importedIds.contains(expense.getId()) && item != null)
                    {
                        intent.putExtra("itemLocalID", item.getLocalId());
                    }
                    else
                    {
                        intent.putExtra("expense", expense);
                    }
                    UiUtils.startActivityForResult(DidiExpenseActivity.this, intent, 26);
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        LoadingDialog.createDialog(this);
        importedIds.clear();
        // Re-read on each resume, so an import made in the editor shows when the user comes back.
        importedIds.addAll(DataManager.getInstance().getImportedIds(AppSession.getInstance().getUserId(), 1));
        adapter.notifyDataSetChanged();
        updateView();
        // A first visit without a list fetches page currentPage; with a list passed in, only the
        // missing details are requested.
        if (needReload)
        {
            LoadingDialog.show();
            loadExpenses(true);
        }
        else
        {
            loadExpenseDetails();
        }
    }

    void loadExpenses(boolean reset)
    {
        new DidiOrdersRequest(currentPage).execute(new DidiExpenseCallback(this, reset));
    }

    /**
     * Asks Didi for the price and city of each order it has not given them for yet.
     */
    void loadExpenseDetails()
    {
        // Iterates a copy, so the loop is not disturbed if expenseList changes while the requests
        // go out.
        for (DidiExpense expense : new ArrayList<>(expenseList))
        {
            // Orders already in expenseInfoMap are skipped, so a later resume only asks about new
            // ones.
            if (!expenseInfoMap.containsKey(expense.getId()))
            {
                requestCouponInfo(expense, true);
            }
        }
    }

    void requestCouponInfo(DidiExpense expense, boolean retry)
    {
        User user = AppSession.getInstance().getCurrentUser();
        // Sends the current user's Didi account and token with the order id.
        new DidiRequest("coupon", user.getDidiAccount(), user.getDidiToken(), expense.getId())
                .execute(new DidiItemPriceCallback(this, expense, retry));
    }

    void updateView()
    {
        // The empty-list text shows only when expenseList has no orders.
        expenseTextView.setVisibility(expenseList.isEmpty() ? View.VISIBLE : View.GONE);
        expenseListView.setPullLoadEnable(hasMore);
    }
}
