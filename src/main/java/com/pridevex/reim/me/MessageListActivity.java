/*
 * Lists messages on two pager pages, all and unread. Each page is an XListView with its own
 * adapter, empty view and listener classes. allMessages and unreadMessages are shared lists that
 * callbacks fill. refreshAllList and refreshUnreadList hand these lists to the adapters and toggle
 * the empty views. currentTab is set by tab clicks here, and updateTabs keeps the tabs and the
 * pager page in step with it. Messages are requested with MessageListRequest on each resume while
 * online and while the loading flag is clear.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import classes.adapter.MessageListViewAdapter;
import classes.adapter.ViewListPagerAdapter;
import classes.model.Message;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;

import app.api.request.MessageListRequest;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends Activity implements View.OnClickListener
{
    //控件变量
    TextView allTab;
    TextView unreadTab;
    private ViewPager pager;

    private TextView allEmptyView;
    XListView allList;
    private MessageListViewAdapter allAdapter;

    private TextView unreadEmptyView;
    XListView unreadList;
    private MessageListViewAdapter unreadAdapter;

    List<Message> allMessages = new ArrayList<>();
    List<Message> unreadMessages = new ArrayList<>();
    /**
     * When true, onResume neither starts another request nor shows the network toast.
     */
    boolean loading = false;
    /**
     * 0 for the all page and 1 for the unread page; the same value is used as the pager index.
     */
    int currentTab = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_message_list);
        initViews();
    }
    
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("MessageListActivity");
        MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
        // There are three outcomes: online and idle loads with the dialog shown; offline and idle
        // shows a toast; a load already in progress does nothing.
        if (NetworkUtils.isNetworkAvailable() && !loading)
        {
            LoadingDialog.show();
            loadMessages();
        }
        else if (!loading)
        {
            UiUtils.showToast(this, R.string.error_get_message_network_unavailable);
        }
    }
    
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("MessageListActivity");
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

    /**
     * For request code 28, the returned message replaces its match in allMessages, found by
     * Message.equals. This happens only while the all tab is current, and the unread list is not
     * touched. If there is no match, or the unread tab is current, nothing changes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 28:
                {
                    Message message = (Message) data.getSerializableExtra("message");
                    if (currentTab == 0)
                    {
                        int index = allMessages.indexOf(message);
                        if (index >= 0)
                        {
                            allMessages.set(index, message);
                            allAdapter.setMessages(allMessages);
                            allAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews()
    {
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                MessageListActivity.this.goBack();
            }
        });

        allTab = (TextView) findViewById(R.id.allTab);
        allTab.setOnClickListener(this);
        unreadTab = (TextView) findViewById(R.id.unreadTab);
        unreadTab.setOnClickListener(this);

        // Page order must match currentTab: index 0 is the all page and index 1 is the unread
        // page.
        List<View> views = new ArrayList<>();
        views.add(createAllPage());
        views.add(createUnreadPage());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ViewListPagerAdapter(views));
        pager.setOnPageChangeListener(new MessageListPageChangeListener(this));

        updateTabs();
        refreshAllList();
        refreshUnreadList();
    }

    /**
     * Both pages inflate the same layout, so ids are looked up inside the inflated view rather
     * than the activity. Pull-to-refresh is on, load-more is off, and the refresh time starts at
     * the current time.
     */
    private View createAllPage()
    {
        View view = View.inflate(this, R.layout.view_listview, null);

        allEmptyView = (TextView) view.findViewById(R.id.emptyView);
        allAdapter = new MessageListViewAdapter(this, allMessages);

        allList = (XListView) view.findViewById(R.id.listView);
        allList.setAdapter(allAdapter);
        allList.setXListViewListener(new MessageListRefreshListener(this));
        allList.setPullRefreshEnable(true);
        allList.setPullLoadEnable(false);
        allList.setRefreshTime(DateUtils.formatTime(DateUtils.getCurrentTime(), true));
        allList.setOnItemClickListener(new MessageListItemClickListener(this));

        return view;
    }

    private View createUnreadPage()
    {
        View view = View.inflate(this, R.layout.view_listview, null);

        unreadEmptyView = (TextView) view.findViewById(R.id.emptyView);
        unreadAdapter = new MessageListViewAdapter(this, unreadMessages);

        unreadList = (XListView) view.findViewById(R.id.listView);
        unreadList.setAdapter(unreadAdapter);
        unreadList.setXListViewListener(new MessageListSecondRefreshListener(this));
        unreadList.setPullRefreshEnable(true);
        unreadList.setPullLoadEnable(false);
        unreadList.setRefreshTime(DateUtils.formatTime(DateUtils.getCurrentTime(), true));
        unreadList.setOnItemClickListener(new MessageListSecondItemClickListener(this));

        return view;
    }

    /**
     * The empty view is shown exactly when the list is empty. The adapter is handed the list again
     * before being notified, so a replaced or refilled list is picked up.
     */
    final void refreshAllList()
    {
        int value = allMessages.isEmpty() ? View.VISIBLE : View.GONE;
        allEmptyView.setVisibility(value);
        allAdapter.setMessages(allMessages);
        allAdapter.notifyDataSetChanged();
    }

    final void refreshUnreadList()
    {
        int value = unreadMessages.isEmpty() ? View.VISIBLE : View.GONE;
        unreadEmptyView.setVisibility(value);
        unreadAdapter.setMessages(unreadMessages);
        unreadAdapter.notifyDataSetChanged();
    }

    /**
     * 1 - currentTab flips the value, so exactly one tab gets style 1. For example, currentTab 1
     * gives the all tab 0 and the unread tab 1, and the pager moves to page 1.
     */
    final void updateTabs()
    {
        UiUtils.setTabStyle(allTab, 1 - currentTab);
        UiUtils.setTabStyle(unreadTab, currentTab);
        pager.setCurrentItem(currentTab);
    }

    final void goBack()
    {
        UiUtils.finishWithAnimation(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only allTab and unreadTab register this listener, so any id other than allTab means the
        // unread tab.
        currentTab = v.getId() == R.id.allTab ? 0 : 1;
        updateTabs();
    }

    /**
     * Does not change the loading flag itself. The response goes to MessageListLoadCallback with
     * this activity.
     */
    final void loadMessages()
    {
        new MessageListRequest().execute(new MessageListLoadCallback(this));
    }
}
