/*
 * Binds a phone number to the current user in two steps: request a verification code, then submit
 * the number with that code. loadUser captures the current user before initViews wires the inputs
 * and a VerifyCodeCountDownTimer. The send-code button validates and normalizes the number, then
 * calls ResetVcodeRequest, whose result goes to SendVerifyCodeCallback. The confirm button repeats
 * the phone checks, requires a code, writes the normalized number into currentUser and sends
 * AddUserRequest with the code to BindPhoneCallback. Both requests show the loading dialog first.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.api.request.AddUserRequest;
import app.api.request.ResetVcodeRequest;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class BindPhoneActivity extends Activity
{
	ClearEditText phoneInput, codeInput;
	Button sendCodeButton;
	User currentUser;
	CountDownTimer countDownTimer;
	String originalPhone;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_bind_phone);
		loadUser();
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("BindPhoneActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("BindPhoneActivity");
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

		phoneInput = (ClearEditText) findViewById(R.id.phoneInput);
		UiUtils.showKeyboard(this, phoneInput);
		codeInput = (ClearEditText) findViewById(R.id.codeInput);
		// 60000 ms in 1000 ms steps gives a 60-second countdown of 60 ticks; the timer is built
		// here with this activity passed in, not started.
		countDownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);

		sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
		sendCodeButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				hideKeyboard();
				String phone = phoneInput.getText().toString();

				// Each branch stops at the first failing check: no network, then an empty number,
				// then an invalid format.
				if (!NetworkUtils.isNetworkAvailable())
				{
					UiUtils.showToast(BindPhoneActivity.this, R.string.error_send_code_network_unavailable);
				}
				else if (phone.isEmpty())
				{
					UiUtils.showToast(BindPhoneActivity.this, R.string.error_phone_empty);
					UiUtils.showKeyboard(BindPhoneActivity.this, phoneInput);
				}
				else if (!ValidationUtils.isValidPhone(phone))
				{
					UiUtils.showToast(BindPhoneActivity.this, R.string.error_phone_incorrect);
					UiUtils.showKeyboard(BindPhoneActivity.this, phoneInput);
				}
				else
				{
					// Validation runs on the raw text and normalization comes after it, so the
					// code request uses the normalized form.
					phone = ValidationUtils.normalizePhone(phone);
					sendVerificationCode(phone);
				}
			}
		});

		Button confirmButton = (Button) findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				hideKeyboard();
				// The phone is read again at confirm time rather than reused from the send step,
				// so it is checked again here on its own.
				String phone = phoneInput.getText().toString();
				String code = codeInput.getText().toString();

				if (!NetworkUtils.isNetworkAvailable())
				{
					UiUtils.showToast(BindPhoneActivity.this, R.string.error_connection_unavailable);
				}
				else if (phone.isEmpty())
				{
					// This uses a different empty-phone message from the send-code path.
					UiUtils.showToast(BindPhoneActivity.this, R.string.error_phone_number_empty);
					UiUtils.showKeyboard(BindPhoneActivity.this, phoneInput);
				}
				else if (!ValidationUtils.isValidPhone(phone))
				{
					UiUtils.showToast(BindPhoneActivity.this, R.string.error_phone_incorrect);
					UiUtils.showKeyboard(BindPhoneActivity.this, phoneInput);
				}
				else if (code.isEmpty())
				{
					UiUtils.showToast(BindPhoneActivity.this, R.string.error_verification_code_empty);
					UiUtils.showKeyboard(BindPhoneActivity.this, codeInput);
				}
				else
				{
					phone = ValidationUtils.normalizePhone(phone);
					// currentUser takes the normalized number before the request is sent.
					currentUser.setPhone(phone);
					bindPhone(code);
				}
			}
		});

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
		// Both fields' tokens are passed, so the keyboard is hidden whichever input had focus.
		manager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
		manager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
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
		originalPhone = currentUser.getPhone();
	}

	final void sendVerificationCode(String phone)
	{
		LoadingDialog.show();
		new ResetVcodeRequest(phone, false).execute(new SendVerifyCodeCallback(this));
	}

	final void bindPhone(String code)
	{
		LoadingDialog.show();
		new AddUserRequest(currentUser, code).execute(new BindPhoneCallback(this));
	}
}
