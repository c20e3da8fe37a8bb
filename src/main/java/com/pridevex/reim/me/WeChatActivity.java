/*
 * Screen for the current user's WeChat binding. The user is read from the session once in onCreate
 * and drives both actions: unbinding, which asks for confirmation and sends a TypeBindRequest, and
 * binding, which opens BindWeChatActivity. Both actions are refused with a toast when no user is
 * logged in or when the user has neither an email nor a phone.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.request.TypeBindRequest;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

@SuppressWarnings("deprecation")
public class WeChatActivity extends Activity
{
	/**
	 * Taken from the session in onCreate and not refreshed on resume; null is treated as not
	 * logged in.
	 */
	User weChatAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_wechat);

		weChatAccount = AppSession.getInstance().getCurrentUser();

		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("WeChatActivity");
		MobclickAgent.onResume(this);

		LoadingDialog.createDialog(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("WeChatActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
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

		TextView unbindText = (TextView) findViewById(R.id.unbindText);
		unbindText.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The confirm dialog appears only when the user has an email or a phone; a user
				// with neither gets the no-WeChat-bound toast instead.
				if (weChatAccount == null)
				{
					UiUtils.showToast(WeChatActivity.this, R.string.error_not_login);
				}
				else if (!weChatAccount.getEmail().isEmpty() || !weChatAccount.getPhone().isEmpty())
				{
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(WeChatActivity.this);
					builder.setTitle(R.string.tip_unbind_wechat);
					builder.setMessage(R.string.prompt_bind_wechat_again);
					builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// Connectivity is checked when the user confirms, not when the dialog
							// opens.
							if (NetworkUtils.isNetworkConnected())
							{
								unbindWeChat();
							}
							else
							{
								UiUtils.showToast(WeChatActivity.this, R.string.error_bind_wechat_network_unavailable);
							}
						}
					});
					// A null listener makes Cancel simply close the dialog.
					builder.setNegativeButton(R.string.cancel, null);
					Dialog alertDialog = builder.create();
					alertDialog.show();
				}
				else
				{
					UiUtils.showToast(WeChatActivity.this, R.string.error_no_wechat_bound);
				}
			}
		});

		TextView weChatText = (TextView) findViewById(R.id.weChatText);
		// Shows the weChat intent extra; if it is missing, getStringExtra returns null and the
		// view shows no text.
		weChatText.setText(getIntent().getStringExtra("weChat"));

		LinearLayout bindWeChatLayout = (LinearLayout) findViewById(R.id.bindWeChatLayout);
		bindWeChatLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same rule as unbinding: null gets the not-logged-in toast, a user with neither
				// email nor phone gets a prompt toast, and only the rest go on to
				// BindWeChatActivity.
				if (weChatAccount == null)
				{
					UiUtils.showToast(WeChatActivity.this, R.string.error_not_login);
				}
				else if (weChatAccount.getEmail().isEmpty() && weChatAccount.getPhone().isEmpty())
				{
					UiUtils.showToast(WeChatActivity.this, R.string.bind_wechat);
				}
				else
				{
					UiUtils.goForward(WeChatActivity.this, BindWeChatActivity.class);
				}
			}
		});
	}

	final void exitPage()
	{
		UiUtils.goBack(this);
	}

	final void unbindWeChat()
	{
		// Shows the loading dialog, then executes TypeBindRequest with argument 0; WeChatCallback
		// handles the reply.
		LoadingDialog.show();
		TypeBindRequest request = new TypeBindRequest(0);
		request.execute(new WeChatCallback(this));
	}

}
