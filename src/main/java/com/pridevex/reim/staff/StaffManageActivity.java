/*
 * Lists staff members with search, pull-to-refresh and a button that opens AddStaffActivity.
 * Members are reloaded on every resume through an RxJava pipeline that runs MemberLoader on an IO
 * thread and delivers to MemberLoadCallback on the main thread. filterMembers narrows allMembers
 * by the search keyword into filteredMembers, the list the adapter shows. Listener classes for
 * refresh, search, item clicks and scrolling each receive this activity.
 */
package com.pridevex.reim.staff;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.MemberListViewAdapter;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.PinnedSectionListView;
import classes.widget.SearchBar;

import com.pridevex.reim.R;

import app.group.GroupMembers;
import app.request.group.GroupListRequest;

import java.util.ArrayList;
import java.util.List;

public class StaffManageActivity extends BaseActivity
{
    @Bind(R.id.searchBar) SearchBar searchBar;
    @Bind(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @Bind(R.id.memberListView) PinnedSectionListView memberListView;
	@Bind(R.id.centralTextView) TextView centralTextView;
    @Bind(R.id.indexLayout) LinearLayout indexLayout;

    /**
     * Unfiltered source that filterMembers reads from.
     */
    List<User> allMembers = new ArrayList<>();
    /**
     * The same list instance the adapter was created with; filterMembers refills it in place
     * rather than replacing it.
     */
    private List<User> filteredMembers = new ArrayList<>();

	MemberListViewAdapter adapter;

    DataManager dataManager = DataManager.getInstance();
    DataManager2 userManager = DataManager2.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff);

		initViews();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
        // Runs on every resume, not only the first, so returning from AddStaffActivity or any
        // other screen loads the members again.
        loadMembers();
	}

    private void initViews()
    {
        ButterKnife.bind(getActivity());

        // 顶部栏
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishActivity();
            }
        });
        LinearLayout addLayout = (LinearLayout) findViewById(R.id.addImageView);
        addLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clearSearch();
                ToastUtils.startActivity(getActivity(), AddStaffActivity.class);
            }
        });

        // 下拉刷新布局
        refreshLayout.setColorSchemeResources(R.color.major_dark);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // 搜索框
        searchBar.setHint(R.string.hint_search_bar_member);
        searchBar.addTextWatcher(new SearchListener(this));

        // 成员列表
        adapter = new MemberListViewAdapter(getActivity(), filteredMembers, null);
        memberListView.setAdapter(adapter);
        memberListView.setOnItemClickListener(new ItemClickListener(this));
        memberListView.setOnScrollListener(new ScrollListener(this));
    }
	
	/**
	 * Only hides the search bar's keyboard, and skips even that if searchBar is not bound.
	 */
	final void clearSearch()
	{
		if (searchBar != null)
		{
			searchBar.hideKeyboard();
		}
	}
	
	@Override
	public void finishActivity()
	{
        clearSearch();
		ToastUtils.goBack(getActivity());
	}

    final void loadMembers()
    {
        rx.Observable.create(new MemberLoader(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MemberLoadCallback(this));
    }

    /**
     * Reads the current keyword, rebuilds filteredMembers from allMembers through User.filterList,
     * and gives the adapter both the keyword and the list before redrawing.
     */
    final void filterMembers()
    {
        String searchText = searchBar.getKeyword();

        filteredMembers.clear();
        filteredMembers.addAll(User.filterList(allMembers, searchText));
        adapter.setKeyword(searchText);
        adapter.setMembers(filteredMembers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the member list from the server with GroupListRequest; MemberSyncCallback receives
     * this activity and handles the GroupMembers response.
     */
    final void syncMembers()
    {
        GroupListRequest request = new GroupListRequest();
        request.sendRequest(GroupMembers.class, new MemberSyncCallback(this));
    }
}
