/*
 * Lets the current user choose a manager from the company's other members. loadData must run
 * before initViews, because building the views reads members, displayedMembers, candidates and
 * manager. The list shows displayedMembers, a filtered copy of members that the search box
 * rebuilds through filterMembers. Separate listener and callback classes receive this activity and
 * call back into its package-private members. Saving compares the chosen manager with the current
 * boss id. It then either just closes, refuses the choice, or sends ManagerUsersRequest through
 * setManager.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.adapter.MemberListViewAdapter;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import classes.widget.PinnedSectionListView;

import app.api.request.ManagerUsersRequest;
import app.request.group.GroupListRequest;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ManagerActivity extends Activity
{
    //控件变量
    private TextView managerNameView;
    private SimpleDraweeView avatarView;
    private PinnedSectionListView memberListView;

	ClearEditText searchEdit;
	/**
	 * Shown only while members is empty (see updateMemberList). Its pull-to-refresh goes to
	 * ManagerRefreshListener, separately from memberRefreshLayout, which wraps the list itself.
	 */
	SwipeRefreshLayout refreshLayout;
    SwipeRefreshLayout memberRefreshLayout;
	LinearLayout emptyLayout;

    MemberListViewAdapter memberAdapter;
    private List<User> members;
    /**
     * Created up front because loadData appends to it and the adapter is built over this same
     * list. filterMembers clears and refills it in place rather than replacing it.
     */
    private List<User> displayedMembers = new ArrayList<User>();
    List<User> candidates;

	User currentUser;
    /**
     * The selected manager, starting as the current user's boss; null means no manager is chosen.
     */
    User manager;
	int companyId;
	AppSession userManager;
	DataManager dataManager;
    
    //Activity生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_manager);
		loadData();
        initViews();
    }
    
    protected void onResume()
    {    	
    	super.onResume();
        MobclickAgent.onPageStart("ManagerActivity");
    	MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
    }
    
    protected void onPause()
    {
    	super.onPause();
    	MobclickAgent.onPageEnd("ManagerActivity");
        MobclickAgent.onPause(this);
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    private void initViews()
    {
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ManagerActivity.this.goBack();
            }
        });

        findViewById(R.id.saveTextView).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MobclickAgent.onEvent(ManagerActivity.this, "UMENG_MINE_BOSS_SETTING_SAVE");
                hideKeyboard();

                // The order of checks decides the outcome. With no manager chosen and a boss id of
                // -1 or 0, nothing would change, so the screen just closes. With no manager but
                // some other boss id, -1 is sent. Choosing oneself is refused with a toast.
                // Choosing the existing boss closes without a request. Any other choice sends its
                // id. For example, with boss id 7, picking user 7 just closes.
                if (!NetworkUtils.isNetworkAvailable())
                {
                    UiUtils.showToast(ManagerActivity.this, R.string.error_set_manager_network_unavailable);
                }
                else if (manager == null && (currentUser.getBossId() == -1 || currentUser.getBossId() == 0))
                {
                    goBack();
                }
                else if (manager == null)
                {
                    setManager(-1);
                }
                else if (manager.getId() == currentUser.getId())
                {
                    UiUtils.showToast(ManagerActivity.this, R.string.error_set_manager_self);
                }
                else if (manager.getId() == currentUser.getBossId())
                {
                    goBack();
                }
                else
                {
                    setManager(manager.getId());
                }
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.major_dark);
        refreshLayout.setOnRefreshListener(new ManagerRefreshListener(this));

        searchEdit = (ClearEditText) findViewById(R.id.searchEdit);
        searchEdit.addTextChangedListener(new ManagerSearchWatcher(this));

        avatarView = (SimpleDraweeView) findViewById(R.id.avatarView);
        managerNameView = (TextView) findViewById(R.id.managerNameView);

        memberRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.memberRefreshLayout);
        memberRefreshLayout.setColorSchemeResources(R.color.major_dark);
        memberRefreshLayout.setOnRefreshListener(new ManagerSecondRefreshListener(this));

        memberListView = (PinnedSectionListView) findViewById(R.id.memberListView);
        memberListView.setOnItemClickListener(new ManagerItemClickListener(this));
        memberListView.setOnScrollListener(new ManagerScrollListener(this));

        updateMemberList();
        refreshManagerView();
    }

    final void updateMemberList()
	{
        // With no members, the list gets no adapter and only refreshLayout is shown. Otherwise a
        // new adapter is built over displayedMembers and candidates each time this runs.
        if (members.isEmpty())
		{
            refreshLayout.setVisibility(View.VISIBLE);
		}
		else
		{
            refreshLayout.setVisibility(View.GONE);

            memberAdapter = new MemberListViewAdapter(this, displayedMembers, candidates);
            memberListView.setAdapter(memberAdapter);

            emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
            TextView emptyTextView = (TextView) findViewById(R.id.emptyTextView);
            UiUtils.initPinnedList(this, 123,
                    memberAdapter.getSectionPositions(), memberListView, emptyLayout, emptyTextView);
		}
	}

    final void refreshManagerView()
    {
        // Falls back to the company_boss string when no manager is set. The avatar call receives
        // manager even when it is null.
        if (manager != null)
        {
            managerNameView.setText(manager.getNickname());
        }
        else
        {
            managerNameView.setText(R.string.company_boss);
        }
        UiUtils.displayAvatar(avatarView, manager);
    }

	/**
	 * Uses searchEdit's window token, so it needs initViews to have run first.
	 */
	final void hideKeyboard()
	{
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	}
	
	final void goBack()
	{
		hideKeyboard();
		UiUtils.finishWithAnimation(this);
	}

	/**
	 * Reads the session and data singletons. members is the company's users with the current user
	 * removed by id. displayedMembers starts as a full copy of it.
	 */
	final void loadData()
	{
		userManager = AppSession.getInstance();
        dataManager = DataManager.getInstance();
		companyId = userManager.getCompanyId();
        currentUser = userManager.getCurrentUser();
        manager = currentUser != null ? currentUser.getBoss() : null;
        members = User.excludeUser(dataManager.getCompanyUsers(companyId), currentUser.getId());
        displayedMembers.addAll(members);
        candidates = currentUser.getManagerCandidates();
	}

    /**
     * Always filters from the full members list rather than the current view. Deleting characters
     * from the search therefore widens the results again.
     */
    final void filterMembers()
    {
        displayedMembers.clear();
        displayedMembers.addAll(User.filterByName(members, searchEdit.getText().toString()));

        memberAdapter.setMembers(displayedMembers);
        memberAdapter.notifyDataSetChanged();
    }

	final void syncMembers()
	{
        // The result is handled by ManagerLoadCallback, which receives this activity.
        new GroupListRequest().execute(new ManagerLoadCallback(this));
	}

	/**
	 * Shows the loading dialog before the request starts. ManagerSetBossCallback gets the same
	 * managerId (-1 when clearing) so it can act on the result.
	 */
	final void setManager(final int managerId)
	{
        LoadingDialog.show();

        new ManagerUsersRequest(managerId).execute(new ManagerSetBossCallback(this, managerId));
	}
}
