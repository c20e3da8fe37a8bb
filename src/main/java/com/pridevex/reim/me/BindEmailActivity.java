/*
 * Lets the user set, change or clear the email on their account. loadUser reads the current user
 * from AppSession and keeps its email before initViews builds the screen. The confirm handler
 * checks the network, closes without a request when the email is unchanged, and validates the
 * input. It then updates currentUser and sends it through AddUserRequest, whose result goes to
 * BindEmailCallback with this activity.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.request.AddUserRequest;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class BindEmailActivity extends Activity
{
	User currentUser;
	String originalEmail;
	ClearEditText emailInput;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_bind_email);
		loadUser();
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("BindEmailActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("BindEmailActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			closeActivity();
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
				closeActivity();
			}
		});

		TextView confirmTextView = (TextView) findViewById(R.id.confirmTextView);
		confirmTextView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				hideKeyboard();
				String email = emailInput.getText().toString();

				// The network is checked first, so while offline even an unchanged email shows the
				// connection toast instead of closing.
				if (!NetworkUtils.isNetworkAvailable())
				{
					UiUtils.showToast(BindEmailActivity.this, R.string.error_connection_unavailable);
				}
				else if (email.equals(originalEmail))
				{
					closeActivity();
				}
				else if (email.isEmpty() && currentUser.getPhone().isEmpty())
				{
					UiUtils.showToast(BindEmailActivity.this, R.string.error_email_empty);
					UiUtils.showKeyboard(BindEmailActivity.this, emailInput);
				}
				else if (!email.isEmpty() && !ValidationUtils.isValidEmail(email))
				{
					UiUtils.showToast(BindEmailActivity.this, R.string.error_email_incorrect);
					UiUtils.showKeyboard(BindEmailActivity.this, emailInput);
				}
				else
				{
					// currentUser is changed in place before the request is sent, and the email is
					// marked unbound.
					currentUser.setEmail(email);
					currentUser.setEmailBound(false);
					bindEmail();
				}
			}
		});

		// The field is not prefilled, so empty input matches originalEmail only when the stored
		// email is an empty string.
		emailInput = (ClearEditText) findViewById(R.id.emailInput);
		UiUtils.showKeyboard(this, emailInput);

		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		mainLayout.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				hideKeyboard();
			}
		});
	}

	final void hideKeyboard()
	{
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
	}

	final void closeActivity()
	{
		hideKeyboard();
		UiUtils.finishActivity(this);
	}

	private void loadUser()
	{
		AppSession manager = AppSession.getInstance();
		currentUser = manager.getCurrentUser();
		originalEmail = currentUser.getEmail();
	}

	final void bindEmail()
	{
		LoadingDialog.show();
		new AddUserRequest(currentUser).execute(new BindEmailCallback(this));
	}
}
