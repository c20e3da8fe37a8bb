/*
 * Screen for choosing a proxy's scope. The MemberPermission passed as "proxy" is edited in place:
 * tapping one of three rows sets its permission to that row's index, and refreshChecks shows a
 * check only on the matching row. Save checks the network, shows the loading dialog and sends a
 * create or a modify request depending on newProxy, with ProxyScopeCallback or
 * ProxyScopeSaveCallback taking the reply.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import classes.model.MemberPermission;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import app.request.wingman.WingmanActRequest;
import app.request.wingman.WingmanProxyRequest;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Sets what a proxy may do: submit (permission 0), approve (1) or both (2). A new proxy
 * ("newProxy" absent or true) is created; an existing one is modified.
 */
public class ProxyScopeActivity extends Activity
{
	private MemberPermission proxy;
	private boolean newProxy;
	private ImageView[] checkImageViews;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_proxy_scope);
		// The "proxy" extra is required, because refreshChecks reads it while initViews runs.
		proxy = (MemberPermission) getIntent().getSerializableExtra("proxy");
		// Defaults to true, so a caller that omits the extra creates a proxy.
		newProxy = getIntent().getBooleanExtra("newProxy", true);
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ProxyScopeActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ProxyScopeActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			UiUtils.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews()
	{
		findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				UiUtils.goBack(ProxyScopeActivity.this);
			}
		});
		findViewById(R.id.saveTextView).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (!NetworkUtils.isNetworkConnected())
				{
					UiUtils.showToast(ProxyScopeActivity.this, R.string.error_save_network_unavailable);
				}
				else
				{
					saveProxy();
				}
			}
		});
		// The order must match layouts below and the permission values: index 0 is submit, 1 is
		// approve and 2 is all.
		checkImageViews = new ImageView[] {(ImageView) findViewById(R.id.submitCheckImageView),
				(ImageView) findViewById(R.id.approveCheckImageView), (ImageView) findViewById(R.id.allCheckImageView)};
		int[] layouts = {R.id.submitLayout, R.id.approveLayout, R.id.allLayout};
		for (int i = 0; i < layouts.length; i++)
		{
			// Copied into a final local so that each listener keeps its own row index.
			final int permission = i;
			findViewById(layouts[i]).setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Only the local object changes here; nothing reaches the server until save.
					proxy.setPermission(permission);
					refreshChecks();
				}
			});
		}
		refreshChecks();
	}

	private void refreshChecks()
	{
		for (int i = 0; i < checkImageViews.length; i++)
		{
			// For example, permission 1 shows only the approve check, and a value outside 0 to 2
			// leaves every check hidden.
			checkImageViews[i].setVisibility(proxy.getPermission() == i ? View.VISIBLE : View.INVISIBLE);
		}
	}

	private void saveProxy()
	{
		// Shown before either request is sent.
		LoadingDialog.show();
		if (newProxy)
		{
			new WingmanProxyRequest(proxy).execute(new ProxyScopeCallback(this));
		}
		else
		{
			new WingmanActRequest(proxy).execute(new ProxyScopeSaveCallback(this));
		}
	}
}
