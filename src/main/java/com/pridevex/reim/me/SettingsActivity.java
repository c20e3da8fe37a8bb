/*
 * Settings screen with three actions: back leaves the page, the logout entry sends a request only
 * when the network is connected, and the about entry logs an analytics event and opens
 * AboutActivity.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import app.request.general.VersionRequest;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class SettingsActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_settings);

		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("SettingsActivity");
		MobclickAgent.onResume(this);

		// The loading dialog is created for this activity on each resume, before logout can call
		// LoadingDialog.show.
		LoadingDialog.createDialog(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("SettingsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed and routed through exitPage, the same path the back icon uses.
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

	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				exitPage();
			}
		});

		TextView logoutText = (TextView) findViewById(R.id.logoutText);
		logoutText.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Without a connection only a toast is shown and no request starts.
				if (NetworkUtils.isNetworkConnected())
				{
					logout();
				}
				else
				{
					UiUtils.showToast(SettingsActivity.this, R.string.error_logout_network_unavailable);
				}
			}
		});

		TextView aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MobclickAgent.onEvent(SettingsActivity.this, "UMENG_MINE_SETTING_ABOUT");
				UiUtils.goForward(SettingsActivity.this, AboutActivity.class);
			}
		});
	}

	final void exitPage()
	{
		UiUtils.goBack(this);
	}

	final void logout()
	{
		// Shows the loading dialog, then executes a VersionRequest for the current user ID, with
		// SettingsUpdateCallback handling the reply.
		LoadingDialog.show();
		VersionRequest request = new VersionRequest(AppSession.getInstance().getCurrentUserID());
		request.execute(new SettingsUpdateCallback(this));
	}

}
