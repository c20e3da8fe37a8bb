/*
 * Lists the user's Shenzhou expenses, fetched page by page from a remote service, and imports them
 * either one at a time through a remote import request or several at once as local items from a
 * batch selection. loadPage merges each page into expenseList. loadExpenses then reloads
 * importedIds from DataManager2 and passes both lists to the adapter, which marks imported
 * expenses as used. The loading flag stops onResume and load-more from starting a second fetch
 * while one is pending. page holds the last page merged, and a load error calls showLoadError,
 * which leaves the screen.
 */
package com.pridevex.reim.thirdparty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.TaxiExpenseListViewAdapter;
import classes.model.Expense;
import classes.model.ExpenseCategory;
import classes.model.ExpenseItem2;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.TimeUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;

import app.remote.request.ImportShenzhouExpenseRequest;
import app.remote.request.ShenzhouExpensesRequest;
import app.booking.result.ImportShenzhouExpenseResponse;
import app.booking.result.ShenzhouExpensesResponse;

import java.util.ArrayList;
import java.util.List;

public class ShenzhouExpenseActivity extends BaseActivity {
    @Bind(R.id.batchTextView)
    TextView batchTextView;
    @Bind(R.id.expenseTextView)
    TextView expenseTextView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.expenseListView)
    XListView expenseListView;
    @Bind(R.id.confirmButton)
    Button confirmButton;

    /**
     * Built in initViews. After it exists, each change to expenseList or importedIds is followed
     * by setItems or setUsedIds and then notifyDataSetChanged, so the rows match.
     */
    TaxiExpenseListViewAdapter<Expense> adapter;

    /**
     * Set when loadPage starts and cleared only when a page loads successfully.
     */
    boolean loading = false;

    DataManager dataManager = DataManager.getInstance();
    DataManager2 expenseManager = DataManager2.getInstance();
    List<Expense> expenseList = new ArrayList<Expense>();
    /**
     * Ids of imported expenses. A row whose id is here is skipped by both single-tap import and
     * batch confirm.
     */
    List<String> importedIds = new ArrayList<String>();

    /**
     * Number of the last page merged into expenseList; load-more asks for page + 1.
     */
    int page = 1;
    /**
     * While true, single taps import nothing and the confirm button is shown.
     */
    boolean batchMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirdparty_didi_expense);

        // Fills importedIds before initViews builds the adapter from it. initViews needs the
        // layout set above, because ButterKnife.bind looks up the views in it.
        loadSavedExpenses();

        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fetch that is already under way is left to finish. A new fetch restarts from page 1
        // with a progress dialog, which loadPage dismisses on success.
        if (NetworkUtils.isNetworkConnected() && !loading) {
            showProgressDialog();
            loadPage(1);
        } else if (!loading) {
            ToastUtils.showToast(getActivity(), R.string.error_sync_network);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 26 carries an id in the importID extra. A non-empty id not yet in
                // importedIds is recorded and a toast reports it, and the adapter is refreshed
                // either way.
                case 26: {
                    String importId = data.getStringExtra("importID");
                    if (!importId.isEmpty() && !importedIds.contains(importId)) {
                        importedIds.add(importId);
                        ToastUtils.showToast(getActivity(), R.string.succeed_import_didi_expense);
                    }
                    adapter.setUsedIds(importedIds);
                    adapter.notifyDataSetChanged();
                    break;
                }
                default: {
                    break;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Init

    private void initViews() {
        ButterKnife.bind(getActivity());

        // The refresh icon leaves the screen through showLoadError rather than reloading.
        ImageView refreshImageView = (ImageView) findViewById(R.id.refreshImageView);
        refreshImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLoadError();
            }
        });

        batchTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toggleBatchMode();
            }
        });

        refreshLayout.setColorSchemeResources(R.color.major_dark);
        // Swipe refresh always asks for page 1. Offline, it only stops the spinner and shows a
        // toast.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                if (NetworkUtils.isNetworkConnected()) {
                    loadPage(1);
                } else {
                    ToastUtils.showToast(getActivity(), R.string.error_sync_network);
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        adapter = new TaxiExpenseListViewAdapter<Expense>(getActivity(), expenseList, importedIds);
        expenseListView.setAdapter(adapter);
        // The list's own pull-to-refresh is off, since refreshing comes from refreshLayout;
        // pulling up at the end loads more.
        expenseListView.setPullRefreshEnable(false);
        expenseListView.setPullLoadEnable(true);
        expenseListView.setXListViewListener(new XListView.XListViewListener() {
            public void onRefresh() {
                // do nothing
            }

            public void onLoadMore() {
                if (NetworkUtils.isNetworkConnected() && !loading) {
                    loadPage(page + 1);
                } else {
                    ToastUtils.showToast(getActivity(), R.string.error_sync_network);
                    expenseListView.doneLoadMore();
                }
            }
        });
        expenseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!batchMode) {
                    // The click position is one ahead of the expenseList index, so position 1 maps
                    // to expenseList.get(0).
                    int index = position - 1;
                    Expense expense = expenseList.get(index);
                    // Tapping an expense that is already imported does nothing; any other expense
                    // goes to sendExpense.
                    if (!importedIds.contains(expense.getId())) {
                        sendExpense(expense);
                    }
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Confirm shows only in batch mode. With nothing selected, it simply leaves batch
                // mode.
                ArrayList<String> selectedIds = adapter.getSelectedIds();
                if (!selectedIds.isEmpty()) {
                    // The category found with type 1 among the current user's and group's
                    // categories is used for every item built below.
                    ExpenseCategory category =
                            ExpenseCategory.findByType(expenseManager.getCategories(dataManager.getCurrentUserId(), dataManager.getCurrentGroupId()), 1);
                    User user = dataManager.getCurrentUser();

                    boolean hasImport = false;
                    // Each id is added to importedIds right after its item is inserted, so a later
                    // confirm in this pass skips it.
                    for (Expense expense : expenseList) {
                        if (selectedIds.contains(expense.getId()) && !importedIds.contains(expense.getId())) {
                            ExpenseItem2 item = new ExpenseItem2(expense, category);
                            if (user != null) {
                                item.setConsumer(user);
                                item.setCreator(user);
                            }
                            // The created date is taken from the expense's consumed date, and only
                            // the local update time uses the current time.
                            item.setCreatedDate(item.getConsumedDate());
                            item.setLocalUpdatedDate(TimeUtils.getCurrentTime());
                            expenseManager.insertItem(item);
                            importedIds.add(expense.getId());
                            hasImport = true;
                        }
                    }
                    if (hasImport) {
                        ToastUtils.showToast(getActivity(), R.string.succeed_import_didi_expense);
                    }

                    // Called with false as well when every selected expense had already been
                    // imported.
                    ReimApplication.setNeedToSync(hasImport);
                }
                // Runs whether or not anything was selected; it turns batch mode off and clears
                // the selection.
                toggleBatchMode();
            }
        });

        loadExpenses();
    }

    // Network

    private void loadSavedExpenses() {
        importedIds.addAll(expenseManager.getImportedIds(dataManager.getCurrentUserId(), 5));
    }

    /**
     * Fetches one page using the Shenzhou access token. Success updates the list and the loading
     * indicators and ends in loadExpenses, while both error callbacks go to showLoadError.
     */
    private void loadPage(final int pageIndex) {
        loading = true;
        ShenzhouExpensesRequest request = new ShenzhouExpensesRequest(dataManager.getShenzhouAccessToken(), pageIndex);
        request.sendRequest(ShenzhouExpensesResponse.class, new ShenzhouExpensesResponse(){       
        	public void onSucceed(List<Expense> expenses) {
                // Page 1 replaces the list, re-enables load-more and drops the end footer. Any
                // other page advances page by one, even when it adds nothing new.
                if (pageIndex == 1) {
                    page = 1;
                    expenseList.clear();
                    expenseListView.removeFooterView();
                    expenseListView.setPullLoadEnable(true);
                    if (expenseListView.getFooterViewsCount() != 0) {
                        expenseListView.removeFooterView();
                    }
                } else {
                    page++;
                }

                boolean add = false;
                // contains relies on Expense equality, so an expense that is already listed is not
                // added twice.
                for (Expense expense : expenses) {
                    if (!expenseList.contains(expense)) {
                        add = true;
                        expenseList.add(expense);
                    }
                }

                // A page with no new expenses is treated as the end. For example, if page 2
                // returns only expenses listed from page 1, add stays false, load-more is turned
                // off and the footer is added once.
                if (!add) {
                    expenseListView.stopLoadMore();
                    expenseListView.setPullLoadEnable(false);
                    if (expenseListView.getFooterViewsCount() == 0) {
                        expenseListView.addFooterView();
                    }
                } else if (page > 1) {
                    expenseListView.stopLoadMore();
                } else {
                    expenseListView.doneLoadMore();
                }

                refreshLayout.setRefreshing(false);
                loading = false;
                dismissProgressDialog();
                loadExpenses();
            }

    		public void onError(String errorReason) {
    			showLoadError();
    		}

    		public void onCheckError() {
    			showLoadError();
    		}
        });
    }

    
    /**
     * Imports a single expense remotely by its order id and source type. The id recorded on
     * success comes from the expense in the response, not from the tapped row.
     */
    private void sendExpense(Expense thirdPartyExpense) {
        ImportShenzhouExpenseRequest request = new ImportShenzhouExpenseRequest(
                thirdPartyExpense.getOrderId(), thirdPartyExpense.getSourceType());
        request.sendRequest(ImportShenzhouExpenseResponse.class, new ImportShenzhouExpenseResponse(){
        	public void onSucceed(Expense thirdPartyExpense) {
                importedIds.add(thirdPartyExpense.getId());
                adapter.setUsedIds(importedIds);
                adapter.notifyDataSetChanged();
                ToastUtils.showToast(getActivity(), R.string.succeed_import_third_expense);

                ReimApplication.setNeedToSync(true);
            }

    		public void onError(String errorReason) {
    			ToastUtils.showToast(getActivity(), R.string.failed_to_import_third_expense);
    		}

    		public void onCheckError() {
    			ToastUtils.showToast(getActivity(), R.string.failed_to_import_third_expense);
    		}
        });
    }

    // UI

    final void loadExpenses() {
        // importedIds is rebuilt from stored data every time, so ids held only in memory are
        // replaced by what DataManager2 returns.
        importedIds.clear();
        importedIds.addAll(expenseManager.getImportedIds(dataManager.getCurrentUserId(), 5));
        adapter.setItems(expenseList);
        adapter.setUsedIds(importedIds);
        adapter.notifyDataSetChanged();

        // The empty-state text shows only when expenseList has no expenses.
        int visibility = expenseList.isEmpty() ? View.VISIBLE : View.GONE;
        expenseTextView.setVisibility(visibility);
    }

    /**
     * Switches between single-tap and multi-select mode, and leaving multi-select clears the
     * selection. In both directions the adapter gets the new edit mode and the used ids before it
     * redraws.
     */
    final void toggleBatchMode() {
        batchMode = !batchMode;
        if (batchMode) {
            batchTextView.setText(R.string.cancel);
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            batchTextView.setText(R.string.batch_add);
            confirmButton.setVisibility(View.GONE);
            adapter.clearSelection();
        }
        adapter.setEditMode(batchMode);
        adapter.setUsedIds(importedIds);
        adapter.notifyDataSetChanged();
    }

    /**
     * Used for load failures and by the refresh icon; it returns to the previous screen through
     * ToastUtils.goBack.
     */
    @Override
    public void showLoadError() {
        ToastUtils.goBack(getActivity());
    }
}
