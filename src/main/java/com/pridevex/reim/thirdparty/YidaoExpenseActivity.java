/*
 * Shows a list of expenses fetched from a remote service and lets the user import chosen ones as
 * local items. onCreate loads the IDs of already imported expenses from the database and wires the
 * views. Each onResume with a network connection shows a progress dialog and sends a request whose
 * callback receives this activity. In batch mode a confirm button turns the checked, not yet
 * imported expenses into Items and inserts them into the database. A result for request code 25
 * records one more imported ID.
 */
package com.pridevex.reim.thirdparty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevex.reim.R;

import classes.model.ExpenseCategory;
import classes.model.ExpenseItem;
import classes.model.Item;
import classes.model.User;
import classes.adapter.TaxiExpenseListViewAdapter;
import classes.utils.DBManager;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.TimeUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import app.remote.request.DSYidaoV3Request;
import app.booking.result.RelationshipListResponse;

import java.util.ArrayList;
import java.util.List;

public class YidaoExpenseActivity extends BaseActivity
{
    @Bind(R.id.batchTextView)
    TextView batchTextView;
    @Bind(R.id.expenseTextView)
    TextView expenseTextView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.expenseListView)
    ListView expenseListView;
    @Bind(R.id.confirmButton)
    Button confirmButton;

    /**
     * Read in onResume, where a true value skips both the fetch and the no-network toast.
     */
    boolean loading = false;

    DataManager dataManager = DataManager.getInstance();
    DBManager expenseManager = DBManager.getInstance();
    List<ExpenseItem> expenses = new ArrayList<>();
    /**
     * Despite its name, holds the IDs of expenses already imported, which the adapter receives as
     * used IDs; the user's current checked rows are kept by the adapter instead.
     */
    List<String> selectedIds = new ArrayList<>();

    boolean batchMode = false;
    TaxiExpenseListViewAdapter<ExpenseItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uber_uplift);

        // Runs before initViews, because the adapter built there takes this list in its
        // constructor.
        loadSelectedIds();
        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (NetworkUtils.isNetworkConnected())
        {
            if (!loading)
            {
                showProgressDialog();
                fetchYidaoExpenses();
            }
        }
        else if (!loading)
            ToastUtils.showToast(getActivity(), R.string.error_sync_network_unavailable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 25:
                    String importID = data.getStringExtra("importID");
                    // The ID is only added when it is non-empty and not already present, so
                    // repeated results never duplicate an entry. The adapter is refreshed either
                    // way.
                    if (!importID.isEmpty() && !selectedIds.contains(importID))
                    {
                        selectedIds.add(importID);
                        ToastUtils.showToast(getActivity(), R.string.succeed_in_importing);
                    }
                    adapter.setUsedIds(selectedIds);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
        // The superclass call comes after this handling, so it sees the result only once the ID
        // has been recorded.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews()
    {
        ButterKnife.bind(getActivity());

        ((ImageView) findViewById(R.id.backImageView)).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                YidaoExpenseActivity.this.goBack();
            }
        });
        batchTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                toggleBatchMode();
            }
        });

        refreshLayout.setColorSchemeResources(R.color.light_green);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        adapter = new TaxiExpenseListViewAdapter<>(getActivity(), expenses, selectedIds);
        expenseListView.setAdapter(adapter);
        expenseListView.setOnItemClickListener(new ItemClickListener(this));

        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // These are the rows checked in the adapter. They may include expenses that were
                // imported earlier, and those are skipped below.
                ArrayList<String> selected = adapter.getSelectedIds();
                boolean importExpense = false;

                if (!selected.isEmpty())
                {
                    // Every imported expense gets this one category, built from the current user's
                    // and group's category in the database.
                    ExpenseCategory importCategory = ExpenseCategory.create(expenseManager.getCategory(dataManager.getCurrentUserID(), dataManager.getCurrentGroupID()), 1);
                    User user = dataManager.getCurrentUser();

                    for (ExpenseItem item : expenses)
                    {
                        // only import the selected expenses that have not been imported yet
                        if (selected.contains(item.getID()) && !selectedIds.contains(item.getID()))
                        {
                            importExpense = true;
                            Item expenseItem = new Item(item, importCategory);
                            if (user != null)
                            {
                                expenseItem.setConsumer(user);
                                expenseItem.setOwner(user);
                            }
                            // The item's updated time is set to its creation time, and its local
                            // update time is set to now.
                            expenseItem.setUpdatedTime(expenseItem.getCreatedTime());
                            expenseItem.setLocalUpdatedTime(TimeUtils.getCurrentTime());
                            expenseManager.insertItem(expenseItem);
                            selectedIds.add(item.getID());
                        }
                    }
                    if (importExpense)
                    {
                        ToastUtils.showToast(getActivity(), R.string.succeed_in_importing);
                    }
                    // Passes false when nothing new was inserted, so an empty or fully duplicate
                    // selection does not request a refresh.
                    ReimApplication.setNeedToRefresh(importExpense);
                }
                // Called whether or not anything was imported. The button is only visible in batch
                // mode, so this leaves batch mode and clears the selection.
                toggleBatchMode();
            }
        });

        refreshList();
    }

    void refreshList()
    {
        selectedIds.clear();
        // Re-reads the imported IDs with the same user and type argument as loadSelectedIds,
        // replacing whatever the list held before.
        selectedIds.addAll(expenseManager.getImportIDs(dataManager.getCurrentUserID(), 4));
        adapter.setItems(expenses);
        adapter.setUsedIds(selectedIds);
        adapter.notifyDataSetChanged();

        // The empty-state text is shown only when there are no expenses; the variable holds a
        // visibility constant.
        int resId = expenses.isEmpty() ? View.VISIBLE : View.GONE;
        expenseTextView.setVisibility(resId);
    }

    void toggleBatchMode()
    {
        batchMode = !batchMode;
        if (batchMode)
        {
            batchTextView.setText(R.string.cancel);
            confirmButton.setVisibility(View.VISIBLE);
        }
        else
        {
            batchTextView.setText(R.string.batch_management);
            confirmButton.setVisibility(View.GONE);
            // The checked rows are discarded only when leaving batch mode, so cancelling never
            // keeps a half-made selection.
            adapter.clearSelection();
        }
        adapter.setEditMode(batchMode);
        adapter.setUsedIds(selectedIds);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void goBack()
    {
        ToastUtils.goBackActivity(getActivity());
    }

    private void loadSelectedIds()
    {
        selectedIds.addAll(expenseManager.getImportIDs(dataManager.getCurrentUserID(),
                4));
    }

    void fetchYidaoExpenses()
    {
        // The request is built from the token kept in DataManager, and its response is parsed as
        // RelationshipListResponse for the callback.
        DSYidaoV3Request request = new DSYidaoV3Request(dataManager.getYidaoToken());
        request.sendRequest(RelationshipListResponse.class, new SyncCallback(this));
    }
}
