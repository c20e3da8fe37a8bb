/*
 * Screen for linking a phone-based account. The user types a number, requests a verification code,
 * then submits the number and the code. Listener classes $1 to $4 call the package-private methods
 * here. requestVerifyCode starts a 60-second countdown thread and a code request, and bindDidi
 * sends a login request whose callback also receives the account. bindDidiAccount issues the
 * separate phone-bind request.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import classes.model.User;
import classes.utils.ActivityNavigator;
import classes.utils.AppSession;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import app.api.request.PhoneBindRequest;
import app.remote.request.DidiRequest;

public class BindDidiActivity extends Activity
{
	/**
	 * Package-private so the click listeners can read the typed number and reopen the keyboard on
	 * it.
	 */
	ClearEditText didiIdInput;
	EditText codeInput;
	Button verifyButton;
	
	User user;
	/**
	 * Seconds left before another code can be requested; set to 60 just before the countdown
	 * thread starts.
	 */
	int countdownSeconds;
	/**
	 * Holds the most recent countdown thread; each code request replaces it with a new one.
	 */
	Thread countdownThread;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_didi);
		loadUser();
		initViews();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("BindDidiActivity");
		MobclickAgent.onResume(this);
        // Creates the dialog that the argument-less LoadingDialog.show() calls below display.
        LoadingDialog.createDialog(this);
	}
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("BindDidiActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back goes through closeActivity so the keyboard is hidden first; the event is still
		// passed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			closeActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new BindDidiActivity$1(this));
		
		didiIdInput = (ClearEditText) findViewById(R.id.didiIdInput);
		// Opens the keyboard on the number field as soon as the views are built.
		ActivityNavigator.showSoftKeyboard(this, didiIdInput);
		codeInput = (EditText) findViewById(R.id.codeInput);
		
		verifyButton = (Button) findViewById(R.id.verifyButton);
		verifyButton.setOnClickListener(new BindDidiActivity$2(this));
		
		Button bindButton = (Button) findViewById(R.id.submitButton);
		bindButton.setOnClickListener(new BindDidiActivity$3(this));
		
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		mainLayout.setOnClickListener(new BindDidiActivity$4(this));
	}
	
	final void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard for both fields, since either one may hold focus.
		imm.hideSoftInputFromWindow(didiIdInput.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
	}
	
	final void closeActivity()
	{
		hideKeyboard();
		ActivityNavigator.finishActivity(BindDidiActivity.this);
	}
	
	private void loadUser()
	{
		AppSession appManager = AppSession.getInstance();
		user = appManager.getCurrentUser();
	}
	
	final void requestVerifyCode(String account)
	{
		String secondsStr = ActivityNavigator.getString(R.string.second);
		// The button is disabled and labelled with the count followed by the seconds string, for
		// example 60 and then that word.
		countdownSeconds = 60;
		verifyButton.setEnabled(false);
		verifyButton.setText(countdownSeconds + secondsStr);
		
		// The countdown runs on its own thread and receives the seconds string used for the label.
		countdownThread = new Thread(new BindDidiCountdownRunnable(this, secondsStr));
		countdownThread.start();
		
		LoadingDialog.show();
		// The first argument selects a code request; the code and the last argument are passed as
		// empty strings.
		new DidiRequest("code", account, "", "").sendRequest(new DidiVerifyCodeCallback(this));
	}
	
	final void bindDidi(final String account, final String code)
	{
		LoadingDialog.show();
		// This login request carries the typed code, and its callback gets both this activity and
		// the account.
		new DidiRequest("login", account, code, "").sendRequest(new DidiSignInCallback(this, account));
	}
	
	final void bindDidiAccount(final String account, String code)
	{
		// Unlike the other two requests, no loading dialog is shown here; the callback receives
		// both the account and the code.
		new PhoneBindRequest(account, code).sendRequest(new BindDidiCallback(this, account, code));
	}
}
