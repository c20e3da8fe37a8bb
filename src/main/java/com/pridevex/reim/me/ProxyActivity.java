/*
 * Proxy list screen. The proxies list of MemberPermission entries is shown through
 * ProxyListViewAdapter and filled by a request on every resume while online. The item click and
 * long-click listeners receive this activity. selectedIndex chooses the entry that onDelete
 * removes through a request handled by ProxyReloadCallback. The empty text is visible only while
 * proxies is empty.
 */
package com.pridevex.reim.me;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import classes.adapter.ProxyListViewAdapter;
import classes.model.MemberPermission;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.dialogFragment.OperationCallback;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.request.wingman.WingmanDisableRequest;
import app.request.wingman.WingmanTypeRequest;

import java.util.ArrayList;
import java.util.List;

public class ProxyActivity extends FragmentActivity implements OperationCallback
{
    private TextView emptyView;

    ProxyListViewAdapter adapter;

    /**
     * This list is passed to the adapter in initViews, and updateEmptyView checks it.
     */
    List<MemberPermission> proxies = new ArrayList<>();
    /**
     * Index into proxies used by removeProxy. It must be in range when onDelete runs, or get
     * throws.
     */
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy);

        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("ProxyActivity");
        MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);

        // Offline, no request is sent and only a toast is shown.
        if (NetworkUtils.isNetConnected())
        {
            loadProxies();
        }
        else
        {
            UiUtils.showToast(this, R.string.failed_to_get_data);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ProxyActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews()
    {
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new ProxyActivity$1(this));

        TextView confirmTextView = (TextView) findViewById(R.id.confirmTextView);
        confirmTextView.setOnClickListener(new ProxyActivity$2(this));

        emptyView = (TextView) findViewById(R.id.emptyTextView);

        adapter = new ProxyListViewAdapter(this, proxies, null);
        ListView proxyListView = (ListView) findViewById(R.id.proxyListView);
        proxyListView.setAdapter(adapter);
        proxyListView.setOnItemClickListener(new ProxyListClickListener(this));
        proxyListView.setOnItemLongClickListener(new ProxyListLongClickListener(this));

        // The empty text shows at start, because proxies stays empty until the first load
        // finishes.
        updateEmptyView();
    }

    /**
     * Call this after proxies changes so the empty text matches the list.
     */
    final void updateEmptyView()
    {
        if (proxies.isEmpty())
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelete()
    {
        removeProxy();
    }

    @Override
    public void onModify()
    {

    }

    final void exit()
    {
        UiUtils.goBack(this);
    }

    private void loadProxies()
    {
        LoadingDialog.show();
        // ProxyLoadCallback receives the response of WingmanDisableRequest.
        new WingmanDisableRequest().apply(new ProxyLoadCallback(this));
    }

    private void removeProxy()
    {
        LoadingDialog.show();
        // Sends the selected entry's member ID. ProxyReloadCallback handles the result.
        new WingmanTypeRequest(proxies.get(selectedIndex).getMember().getId()).apply(new ProxyReloadCallback(this));
    }
}
