/*
 * Lists Uber trips for the session's user and marks the ones already imported. onCreate reads the
 * session, cache and imported ids, then binds the views and shows the list. A resume with network
 * access starts a trip request through UberLoadCallback while hasLoaded is false, and list pulls
 * go through UberExpenseRefreshListener. A result with request code 26 adds the returned id to the
 * imported set. Per-trip addresses are geocoded through loadExpenseDetail and updateLocation, each
 * with its own callback.
 */
package com.pridevex.reim.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.remote.request.BaiduGeocodeRequest;
import app.remote.request.BaiduReverseGeocodeRequest;
import app.remote.request.UberSupportTripsRequest;

import classes.adapter.UberExpenseListViewAdapter;
import classes.model.UberExpense;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UberExpenseActivity extends Activity
{
    /**
     * Shown by reloadExpenses only when the trip list is empty.
     */
    @Bind(R.id.textView_expense) TextView expenseTextView;
    @Bind(R.id.listView_expense) XListView expenseListView;

    AppSession userCache;
    DataManager expenseCache;
    UberExpenseListViewAdapter adapter;

    /**
     * Both lists are held by the adapter, so they are changed in place and never replaced.
     */
    List<UberExpense> expenses = new ArrayList<>();
    List<String> importedIds = new ArrayList<>();
    /**
     * Checked on each resume: while it is false, a resume either starts a fresh request or warns
     * that the network is unavailable.
     */
    boolean hasLoaded = false;
    /**
     * The offset used by requestExpenses when it is not refreshing.
     */
    int expenseOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uber_expense);

        loadLocalData();
        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart("UberExpenseActivity");
        MobclickAgent.onResume(this);

        // The dialog is created for this activity on every resume, before any show call.
        LoadingDialog.createDialog(this);

        if (NetworkUtils.isNetworkConnected() && !hasLoaded)
        {
            LoadingDialog.show();
            requestExpenses(true);
        }
        else if (!hasLoaded)
        {
            UiUtils.showToast(this, R.string.error_network_unavailable);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        MobclickAgent.onPageEnd("UberExpenseActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key goes through exitPage, and returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exitPage();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 26:
                    String uuid = data.getStringExtra("importID");
                    // Adds a non-empty id only if it is not already present, so importing the same
                    // trip again adds no duplicate.
                    if (!uuid.isEmpty() && !importedIds.contains(uuid))
                    {
                        importedIds.add(uuid);
                    }
                    adapter.setUsedIds(importedIds);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Init
    private void initViews()
    {
        // Runs before any view field is used; loadLocalData runs earlier but touches no views.
        ButterKnife.bind(this);

        ImageView cancelImageView = (ImageView) findViewById(R.id.imgView_cancel);
        cancelImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                exitPage();
            }
        });

        TextView rebindTextView = (TextView) findViewById(R.id.textView_rebind);
        rebindTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // All three stored tokens are set to empty strings and saved before the bind
                // screen opens, so the old binding is not reused.
                userCache.setUberAccessToken("");
                userCache.setUberRefreshToken("");
                userCache.setUberTokenType("");
                userCache.save();
                UiUtils.openActivity(UberExpenseActivity.this, BindUberActivity.class);
            }
        });

        adapter = new UberExpenseListViewAdapter(this, expenses, importedIds);
        expenseListView.setAdapter(adapter);
        expenseListView.setXListViewListener(new UberExpenseRefreshListener(this));
        expenseListView.setPullRefreshEnable(true);
        // Both pull-to-refresh and load-more are enabled; the listener decides which request to
        // make.
        expenseListView.setPullLoadEnable(true);
        expenseListView.setRefreshTime(DateUtils.formatTime(DateUtils.getCurrentTime(), true));
        expenseListView.setOnItemClickListener(new UberItemClickListener(this));

        // At creation the trip list is still empty, so this shows the empty-state text.
        reloadExpenses();
    }

    // Refresh the expense list and the imported ids
    final void reloadExpenses()
    {
        // Cleared and refilled in place, because the adapter holds this same list.
        importedIds.clear();
        importedIds.addAll(DataManager.getInstance().getImportedIds(userCache.getUserId(), 3));

        adapter.setExpenses(expenses);
        adapter.setUsedIds(importedIds);
        adapter.notifyDataSetChanged();

        // The empty-state text is visible only when there are no trips.
        int showing = expenses.isEmpty() ? View.VISIBLE : View.GONE;
        expenseTextView.setVisibility(showing);
    }

    // Exit this page
    final void exitPage()
    {
        UiUtils.goBack(this);
    }

    // Init local data
    private void loadLocalData()
    {
        userCache = AppSession.getInstance();
        expenseCache = DataManager.getInstance();
        importedIds.addAll(DataManager.getInstance().getImportedIds(userCache.getUserId(), 3));
    }

    void requestExpenses(boolean refresh)
    {
        // A refresh starts at offset 0; otherwise loading continues from expenseOffset.
        int offset = refresh ? 0 : expenseOffset;
        UberSupportTripsRequest request = new UberSupportTripsRequest(userCache.getUberAccessToken(), userCache.getUberRefreshToken(), offset);
        request.visit(new UberLoadCallback(this, refresh));
    }

    void loadExpenseDetail(UberExpense e)
    {
        // Geocodes the trip's address, and UberExpenseSyncCallback receives the result for this
        // trip.
        BaiduGeocodeRequest request = new BaiduGeocodeRequest(e.getAddress());
        request.visit(new UberExpenseSyncCallback(this, e));
    }

    final void updateLocation(UberExpense e, double latitude, double longitude)
    {
        // Reverse-geocodes the given coordinates, and UberDescriptionCallback applies the answer
        // to the same trip.
        BaiduReverseGeocodeRequest request = new BaiduReverseGeocodeRequest(latitude, longitude);
        request.visit(new UberDescriptionCallback(this, e));
    }
}
