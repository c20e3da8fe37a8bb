/*
 * Shows one kind of Elong order, chosen by the type argument 0, 1 or 2, in a pull-to-refresh list
 * whose adapter also gets the imported ids as its selection. The layout is inflated once and
 * reused. On the first resume, initData loads the session, cache and imported ids, and
 * setupListView builds the adapter and listeners. Fetching starts only when the page is both
 * loaded and visible, and it sends an order-list request whose callback receives this fragment.
 */
package com.pridevex.reim.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.ElongExpenseListViewAdapter;
import classes.model.Transaction;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.ViewUtils;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;

import app.remote.request.ElongOrderListRequest;

import java.util.ArrayList;
import java.util.List;

public class ElongFragment extends Fragment
{
    int type;
    private View rootView;
    /**
     * Guards the one-time setup in onResume and lets setUserVisibleHint fetch only after
     * userSession and the adapter exist.
     */
    private boolean loaded = false;

    @Bind(R.id.listView_expense) XListView expenseListView;
    @Bind(R.id.textView_prompt) TextView promptTextView;

    boolean showHint = true;

    List<Transaction> expenses = new ArrayList<>();
    private List<String> importIds = new ArrayList<>();

    private ElongExpenseListViewAdapter adapter;

    private AppSession userSession;
    DataManager expenseCache;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept across view re-creation, so it is reused but must first leave
        // its previous parent, since a view cannot be added to a second parent.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_elong_expense, container, false);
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

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // Only this request code is handled; other codes and any non-OK result leave the
            // selection unchanged.
            final int REQUEST_IMPORTED = 27;
            switch (requestCode)
            {
                case REQUEST_IMPORTED:
                    String newID = data.getStringExtra("importID");
                    // Skips empty ids and ids already selected, so repeated imports do not
                    // duplicate entries.
                    if (!newID.isEmpty() && !importIds.contains(newID))
                    {
                        importIds.add(newID);
                    }
                    adapter.setSelectedIds(importIds);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passing type through the arguments bundle, not a field, lets onCreate recover it when the
     * system re-creates the fragment.
     */
    static ElongFragment newInstance(int type)
    {
        ElongFragment fragment = new ElongFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        type = b.getInt("type", 0);
    }

    public void onResume()
    {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("ElongFragment"); //统计页面
        if (!loaded)
        {
            initData();
            setupListView();
            loaded = true;
            // The shown page's hint came before this first resume: it fetches now.
            setUserVisibleHint(getUserVisibleHint());
        }
    }

    public void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("ElongFragment");
    }

    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && loaded)
        {
            // Without a network the fetch is skipped and a connection-error toast shows instead;
            // when showHint is false neither happens.
            if (NetworkUtils.isNetworkConnected() && showHint)
            {
                LoadingDialog.show();
                fetchExpenses();
            }
            else if (showHint)
            {
                ViewUtils.showToast(getActivity(), R.string.error_connection_failed);
            }
        }
    }

    private void setupListView()
    {
        // The prompt text depends on type: one string when Transaction.isValidKind accepts it, the
        // hotel string for 2, and the no-train prompt otherwise.
        if (Transaction.isValidKind(type))
        {
            promptTextView.setText(R.string.failed_to_fetch_qunarOrder);
        }
        else if (type == 2)
        {
            promptTextView.setText(R.string.failed_to_fetch_qunarHotel);
        }
        else
        {
            promptTextView.setText(R.string.prompt_no_train);
        }

        adapter = new ElongExpenseListViewAdapter(getActivity(), expenses, importIds, type);
        expenseListView.setAdapter(adapter);
        expenseListView.setXListViewListener(new ElongRefreshListener(this));

        // Pull-to-refresh goes through ElongRefreshListener; loading more at the bottom is off.
        expenseListView.setPullRefreshEnable(true);
        expenseListView.setPullLoadEnable(false);
        expenseListView.setOnItemClickListener(new ElongItemClickListener(this));

        refreshList();
    }

    final void refreshList()
    {
        // Clearing first makes this a full reload, so ids already added by initData are not
        // counted twice.
        importIds.clear();

        DataManager dataManager = DataManager.getInstance();
        importIds.addAll(dataManager.getImportIds(AppSession.getInstance().getUserId(), 4));

        adapter.setExpenses(expenses);
        adapter.setSelectedIds(importIds);
        adapter.notifyDataSetChanged();

        // The prompt shows only while the list has no expenses.
        int emptyVisibility = expenses.isEmpty() ? View.VISIBLE : View.GONE;
        promptTextView.setVisibility(emptyVisibility);
    }

    public void initData()
    {
        userSession = AppSession.getInstance();
        expenseCache = DataManager.getInstance();
        importIds.addAll(DataManager.getInstance().getImportIds(userSession.getUserId(), 4));
    }

    final void fetchExpenses()
    {
        // Uses the account stored in userSession, so initData must have run first, which the
        // loaded check in setUserVisibleHint ensures.
        new ElongOrderListRequest(userSession.getElongAccount(), type).visit(new ElongExpenseLoadCallback(this));
    }
}
