/*
 * Lets the user pick a company member as a proxy and continue to ProxyScopeActivity. onCreate
 * fills allMembers and displayedMembers from DataManager. initViews then wires back, submit,
 * search and two pull-to-refresh layouts, and refreshList chooses between the placeholder and the
 * member list. refreshMembers sends GroupListRequest to ProxyListCallback, and loadMembers clears
 * and refills both lists so it can run again. Back returns to ProxyActivity instead of just
 * finishing.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.request.group.GroupListRequest;
import classes.adapter.MemberListViewAdapter;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import classes.widget.PinnedSectionListView;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class PickProxyActivity extends Activity
{
	/**
	 * Each refresh layout has its own listener; memberRefreshLayout is visible only while
	 * allMembers is empty.
	 */
	SwipeRefreshLayout memberRefreshLayout, proxyRefreshLayout;
	ClearEditText searchEditText;
    MemberListViewAdapter memberAdapter;

	LinearLayout emptyLayout;
    private PinnedSectionListView memberListView;

    /**
     * Holds the session and DataManager singletons fetched in loadMembers.
     */
    AppSession userSession;
	DataManager memberCache;

	/**
	 * Both lists are created once and only cleared and refilled, so any reference to
	 * displayedMembers stays valid across reloads.
	 */
	private List<User> allMembers = new ArrayList<>();
	private List<User> displayedMembers = new ArrayList<>();

	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_pick_proxy);

        loadMembers();
        initViews();
    }

	protected void onResume()
    {
    	super.onResume();
    	MobclickAgent.onPageStart("PickProxyActivity");
    	MobclickAgent.onResume(this);
    	LoadingDialog.createDialog(this);
    }

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("PickProxyActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            return true;
        }
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

    private void initViews()
    {
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new ProxyBackClickListener(this));

		TextView confirmTextView = (TextView) findViewById(R.id.submitTextView);
		confirmTextView.setOnClickListener(new ProxyConfirmClickListener(this));

		searchEditText = (ClearEditText) findViewById(R.id.proxySearchEditText);
		searchEditText.addTextChangedListener(new ProxySearchTextWatcher(this));

	    memberRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.memberRefreshLayout);
	    memberRefreshLayout.setColorSchemeResources(R.color.major_dark);
	    memberRefreshLayout.setOnRefreshListener(new ProxyRefreshListener(this));

		proxyRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.proxyRefreshLayout);
		proxyRefreshLayout.setColorSchemeResources(R.color.major_dark);
		proxyRefreshLayout.setOnRefreshListener(new ProxyRefreshWithListListener(this));

		memberListView = (PinnedSectionListView) findViewById(R.id.proxyListView);
		// refreshList needs memberListView and memberRefreshLayout assigned above, so it runs
		// last.
		refreshList();
    }

	final void refreshList()
	{
		// Without members only the pull-to-refresh placeholder is shown
		if (allMembers.isEmpty())
		{
			memberRefreshLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			memberRefreshLayout.setVisibility(View.GONE);

			// Each call builds a new adapter and re-attaches the item and scroll listeners, so a
			// selection held by an earlier adapter is not carried over.
			memberAdapter = new MemberListViewAdapter(this, displayedMembers, null);
			memberListView.setAdapter(memberAdapter);
			memberListView.setOnItemClickListener(new ProxyItemClickListener(this));
			memberListView.setOnScrollListener(new ProxyScrollListener(this));

			emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
			TextView emptyTextView = (TextView) findViewById(R.id.emptyTextView);
			UiUtils.setupPinnedSectionList(this, 123, memberAdapter.getSectionPositions(), memberListView, emptyLayout, emptyTextView);
		}


	}

	final void hideKeyboard()
	{
		// Null only before initViews assigns the field.
		if (searchEditText != null)
        {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
	}

	final void goBack()
	{
		hideKeyboard();
		// Back starts ProxyActivity and finishes this activity.
		UiUtils.startActivityAndFinish(this, ProxyActivity.class);
	}

    final void loadMembers()
    {
        userSession = AppSession.getInstance();
        memberCache = DataManager.getInstance();
        // Clearing first makes a repeated call replace the lists instead of appending; if
        // filterUsers returns 10 users, two calls still leave 10, not 20.
        allMembers.clear();
        displayedMembers.clear();
        allMembers.addAll(User.filterUsers(memberCache.getUsersByCompany(userSession.getCompanyId()), userSession.getUserId()));
        displayedMembers.addAll(allMembers);
    }

	final void filterMembers()
	{
		displayedMembers.clear();
        displayedMembers.addAll(User.filterUsers(allMembers, searchEditText.getText().toString()));
		// memberAdapter stays null until refreshList has seen members, so typing while the
		// placeholder shows only updates displayedMembers.
		if (memberAdapter != null)
		{
			memberAdapter.setMembers(displayedMembers);
			memberAdapter.notifyDataSetChanged();
		}
	}

	final void refreshMembers()
	{
		// ProxyListCallback handles the request's outcome; this method does not reload the lists
		// itself.
		new GroupListRequest().execute(new ProxyListCallback(this));
	}
}
