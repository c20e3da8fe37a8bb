/*
 * Lets the user pick a client account and switch the session to act on that client's behalf. Each
 * resume reloads the client list through WingmanEnableRequest when the device is online. The
 * clients and selectedClients lists are given to ProxyListViewAdapter, and row taps go to
 * ClientItemClickListener. On finish, the session records the original user id and the proxy
 * permission, switches the current user id to the chosen client, then sends a CommonRequest
 * handled by ClientSelectCallback.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.request.general.CommonRequest;
import app.request.wingman.WingmanEnableRequest;
import classes.adapter.ProxyListViewAdapter;
import classes.model.MemberPermission;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class ClientActivity extends Activity
{
	AppSession dataManager;
	/**
	 * The list shown in the view; updateEmptyView decides visibility from it.
	 */
	List<MemberPermission> clients = new ArrayList<MemberPermission>();
	/**
	 * Filled by the adapter and item-click handling; only its first entry is used on finish.
	 */
	List<MemberPermission> selectedClients = new ArrayList<MemberPermission>();
	
	ProxyListViewAdapter adapter;
	private TextView emptyView;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client);
		
		initDataManager();
		initViews();
	}
	
	protected void onResume()
	{ 
		super.onResume();
		MobclickAgent.onPageStart("ClientActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
		// The client list is refetched on every resume rather than once, but only when a network
		// is available; offline, a toast is shown and the list is not reloaded.
		if (NetworkUtils.isNetworkConnected())
		{
			loadClients();
		}
		else
		{
			UiUtils.showToast(ClientActivity.this, R.string.error_get_data_network_unavailable);
		}
	}
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ClientActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{   
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});

		TextView finishText = (TextView) findViewById(R.id.finishTextView);
		finishText.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				if (selectedClients.isEmpty())
				{
					UiUtils.showToast(ClientActivity.this, R.string.error_client_not_selected);
				}
				else
				{
					// Switch the session to the selected client
					MemberPermission member = selectedClients.get(0);
					// The current id is saved as the original before it is overwritten two lines
					// below; swapping this order would store the client's id as the original.
					dataManager.setOriginalUserId(dataManager.getCurrentUserId());
					dataManager.setProxyPermission(member.getPermission());

					dataManager.setCurrentUserId(member.getMember().getId());
					switchCompany();
				}
			}
		});

		emptyView = (TextView) findViewById(R.id.noClientTextView);
		
		adapter = new ProxyListViewAdapter(ClientActivity.this, clients, selectedClients);
		
		ListView listView = (ListView) findViewById(R.id.clientListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ClientItemClickListener(this));
		
		// Runs once while the list is still empty, so the empty text is visible until data
		// arrives.
		updateEmptyView();
	}
	
	final void updateEmptyView()
	{
		// Shows the no-client text exactly when the client list has no entries.
		if (clients.isEmpty())
		{
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			emptyView.setVisibility(View.GONE);
		}
	}
	
	final void goBack()
	{
		UiUtils.goBack(this);
	}
	
	private void initDataManager()
	{
		dataManager = AppSession.getInstance();
	}

	private void loadClients()
	{
		LoadingDialog.show();
		WingmanEnableRequest request = new WingmanEnableRequest();
		request.execute(new ClientListCallback(this));
	}
	
	final void switchCompany()
	{
		LoadingDialog.show();
		CommonRequest request = new CommonRequest();
		request.execute(new ClientSelectCallback(this));
	}
}
