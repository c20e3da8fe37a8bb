/*
 * Shows the signed-in user's email and lets them bind it or ask for the verification mail again.
 * onCreate wires the click handlers and starts a 60-second countdown. onResume refreshes the
 * address and the verify row from the session user. Saving asks for confirmation and checks the
 * network, then sends the bind request through sendEmailBind while the shared loading dialog is
 * up. The verify row reads secondsLeft and allows a resend only while it stands at 60.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.request.ResendRequest;
import app.api.request.TypeBindRequest;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class EmailActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_email);
		
		// Must run before onResume, because refreshViews writes to emailText and verifyLayout,
		// which initViews looks up.
		initViews();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("EmailActivity");
		MobclickAgent.onResume(this);
		// Binds the shared loading dialog to this activity, so the argument-free
		// LoadingDialog.show() in sendEmailBind has a screen to appear on.
		LoadingDialog.createDialog(this);

		refreshViews();
	}
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("EmailActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;
        // The back key takes the same goBack path as the back arrow and is reported as handled, so
        // the default finish does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	goBack();
            result = true;
        }
        else
            result = super.onKeyDown(keyCode, event);

        return result;
    }
	
	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});

		TextView saveTextView = (TextView)findViewById(R.id.saveTextView);
		saveTextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final User user = AppSession.getInstance().getCurrentUser();
				if (user == null)
				{
					UiUtils.showToast(EmailActivity.this, R.string.error_get_user);
				}
				else if (user.getPhone().isEmpty() && user.getWeChatID().isEmpty())
				{
					UiUtils.showToast(EmailActivity.this, R.string.no_wechat);
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(EmailActivity.this);
					builder.setTitle(R.string.prompt);
					builder.setMessage(R.string.prompt_bind_email);
					builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// The network is checked when Confirm is pressed, not when the dialog
							// opens, so a connection lost in between still stops the request.
							if (NetworkUtils.isNetworkConnected())
							{
								sendEmailBind(user);
							}
							else
							{
								UiUtils.showToast(EmailActivity.this, R.string.error_modify_network);
							}
						}
					});
					builder.setNegativeButton(R.string.cancel, null);
					builder.create().show();
				}
			}
		});

		emailText = (TextView) findViewById(R.id.emailText);
		// The caller's address shows only until onResume, where refreshViews replaces it with the
		// session user's email.
		String email = getIntent().getStringExtra("email");
		emailText.setText(email);

		verifyLayout = (LinearLayout) findViewById(R.id.verifyLayout);
		verifyLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Any value other than 60 means a countdown is running, so no mail is sent; a
				// value of 42, for example, is formatted into the prompt and shown as a toast.
				if (secondsLeft != 60)
				{
					String text = String.format(getString(R.string.verify_code_prompt), secondsLeft);
					UiUtils.showToast(EmailActivity.this, text);
				}
				else
				{
					// The countdown restarts before the request, so a second tap right away lands
					// in the waiting branch above.
					countDownTimer.start();
					requestVerifyCode();
				}
			}
		});

		LinearLayout emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
		emailLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UiUtils.startActivity(EmailActivity.this, BindEmailActivity.class);
			}
		});

		// 60,000 ms in total with a tick every 1,000 ms, started at once, so a countdown is
		// already running when the screen first opens.
		countDownTimer = new EmailCountDownTimer(EmailActivity.this, 60 * 1000, 1 * 1000);
		countDownTimer.start();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops further ticks once the activity is gone.
		countDownTimer.cancel();
	}

	private void refreshViews()
	{
		User user = AppSession.getInstance().getCurrentUser();

		// An active account hides the verify row; otherwise the row stays visible so the mail can
		// be resent.
		int visibility = user.isActive() ? View.GONE : View.VISIBLE;
		verifyLayout.setVisibility(visibility);

		emailText.setText(user.getEmail());
	}

	final void goBack()
	{
		UiUtils.goBack(EmailActivity.this);
	}

	final void sendEmailBind(User user)
	{
		LoadingDialog.show();
		// The callback gets this activity and the user the confirm handler captured.
		new TypeBindRequest(1).execute(new EmailBindCallback(EmailActivity.this, user));
	}

	final void requestVerifyCode()
	{
		new ResendRequest().execute(new EmailCodeCallback(EmailActivity.this));
	}

	private TextView emailText;
	private LinearLayout verifyLayout;
	CountDownTimer countDownTimer;
	/**
	 * Starts at 60, the value the verify handler treats as idle; it is package-visible rather than
	 * private.
	 */
	int secondsLeft = 60;
}
