/*
 * Lets the user pick company members and return them to the caller. onCreate loads the company's
 * users from DataManager into allMembers and a displayed copy, then builds a MemberListViewAdapter
 * over displayedMembers. Each change to the search text reaches filterMembers, which refills
 * displayedMembers from allMembers and refreshes the adapter. Confirm returns the adapter's
 * selection in the "users" result extra; back only hides the keyboard and finishes.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.adapter.MemberListViewAdapter;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.PinnedSectionListView;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class PickAdminActivity extends Activity
{
	ClearEditText searchEditText;
	MemberListViewAdapter memberAdapter;

	LinearLayout emptyLayout;

	private List<User> allMembers;
	/**
	 * Created at declaration because loadMembers adds to it before initViews hands it to the
	 * adapter.
	 */
	private List<User> displayedMembers = new ArrayList<>();
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_pick_admin);

        // loadMembers runs first so that the adapter and the section positions built in initViews
        // see the full list.
        loadMembers();
        initViews();
	}
	
	protected void onResume()
    {
    	super.onResume();
    	MobclickAgent.onPageStart("PickAdminActivity");
		MobclickAgent.onResume(this);
    }
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("PickAdminActivity");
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
		backImageView.setOnClickListener(new AdminBackClickListener(this));

		TextView confirmTextView = (TextView) findViewById(R.id.confirmTextView);
		confirmTextView.setOnClickListener(new AdminConfirmClickListener(this));

		searchEditText = (ClearEditText) findViewById(R.id.searchEditText);
		searchEditText.addTextChangedListener(new AdminSearchTextWatcher(this));

		// The adapter gets the same displayedMembers list object that filterMembers later clears
		// and refills in place.
		memberAdapter = new MemberListViewAdapter(this, displayedMembers, null);

		PinnedSectionListView memberListView = (PinnedSectionListView) findViewById(R.id.memberListView);
		memberListView.setAdapter(memberAdapter);
		memberListView.setOnItemClickListener(new AdminItemClickListener(this));
		memberListView.setOnScrollListener(new AdminScrollListener(this));

		emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
		TextView emptyTextView = (TextView) findViewById(R.id.emptyTextView);
		UiUtils.setupPinnedSectionList(this, 123, memberAdapter.getSectionPositions(), memberListView, emptyLayout, emptyTextView);
	}

	final void hideKeyboard()
	{
		// Guards against a call made before initViews has assigned the search field.
		if (searchEditText != null)
        {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
	}

	final void goBack()
	{
		hideKeyboard();
		UiUtils.finishActivity(this);
	}
	
	private void loadMembers()
	{
		int companyID = AppSession.getInstance().getCompanyId();
        int currentUserID = AppSession.getInstance().getUserId();
        // The company's users are passed through User.filterUsers with the current user's id; the
        // result is the base list that every search filters from.
        allMembers = User.filterUsers(DataManager.getInstance().getUsersByCompany(companyID), currentUserID);
        displayedMembers.addAll(allMembers);
	}

	final void filterMembers()
	{
		displayedMembers.clear();
        // Each search starts again from allMembers, so deleting characters widens the results
        // again; an empty query goes through the same filterUsers call.
        displayedMembers.addAll(User.filterUsers(allMembers, searchEditText.getText().toString()));
		// The adapter receives the same list object it already holds, and the change notification
		// that follows makes the list view redraw.
		memberAdapter.setMembers(displayedMembers);
		memberAdapter.notifyDataSetChanged();
	}
}
