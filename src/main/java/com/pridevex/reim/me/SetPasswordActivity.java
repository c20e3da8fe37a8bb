/*
 * Screen for setting a new password. Two masked fields, each with its own show/hide toggle, feed a
 * finish button. The button checks the input in a fixed order and, only when every check passes,
 * shows the loading dialog and sends a ChangePasswordRequest whose reply goes to PasswordCallback.
 * The back key, the back icon and taps on the layout all hide the soft keyboard first.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.api.request.ChangePasswordRequest;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

@SuppressWarnings("deprecation")
public class SetPasswordActivity extends Activity
{
	ClearEditText passwordEdit, confirmEdit;

	/**
	 * Session read in onCreate; the finish checks use its offline state and its stored password.
	 */
	AppSession currentUser;

	/**
	 * Track whether each field is currently shown in plain text; both start masked, matching the
	 * transformation set in initViews.
	 */
	boolean passwordVisible = false;
	boolean confirmVisible = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_set_password);

		currentUser = AppSession.getInstance();

		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("SetPasswordActivity");
		MobclickAgent.onResume(this);

		// The loading dialog is created for this activity on each resume, before the finish button
		// can call LoadingDialog.show.
		LoadingDialog.createDialog(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("SetPasswordActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed by returning true, so exitPage hides the keyboard before leaving
		// instead of the default back handling.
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

		passwordEdit = (ClearEditText) findViewById(R.id.passwordEdit);
		passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
		// Opens the keyboard on the password field as soon as the screen is built.
		UiUtils.showSoftKeyboard(this, passwordEdit);

		final ImageView passwordToggle = (ImageView) findViewById(R.id.passwordToggle);
		passwordToggle.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The flag is flipped after the new transformation is applied, so it describes the
				// state just set: hidden becomes plain text with the visible icon, and plain text
				// becomes hidden again.
				if (passwordVisible)
				{
					passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordToggle.setImageResource(R.drawable.toggle_password_hidden);
				}
				else
				{
					passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					passwordToggle.setImageResource(R.drawable.toggle_password_visible);
				}
				passwordVisible = !passwordVisible;

				// Puts the cursor back at the end of the text after the switch.
				Spannable spanText = passwordEdit.getText();
				Selection.setSelection(spanText, spanText.length());
			}
		});

		confirmEdit = (ClearEditText) findViewById(R.id.confirmEdit);
		confirmEdit.setTransformationMethod(new PasswordTransformationMethod());

		final ImageView confirmToggle = (ImageView) findViewById(R.id.confirmToggle);
		confirmToggle.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (confirmVisible)
				{
					confirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					confirmToggle.setImageResource(R.drawable.toggle_password_hidden);
				}
				else
				{
					confirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					confirmToggle.setImageResource(R.drawable.toggle_password_visible);
				}
				// Same toggle as for the password field, using its own flag and icon.
				confirmVisible = !confirmVisible;

				Spannable spanText = confirmEdit.getText();
				Selection.setSelection(spanText, spanText.length());
			}
		});

		Button finishButton = (Button) findViewById(R.id.finishButton);
		finishButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				hideKeyboard();
				MobclickAgent.onEvent(SetPasswordActivity.this, "UMENG_MINE_CHANGE_USERINFO");

				String password = passwordEdit.getText().toString();
				String confirmPassword = confirmEdit.getText().toString();

				// Checks run in order and only the first failure is shown: offline, no network,
				// empty password, empty confirmation, mismatch, then
				// ValidationUtils.isPasswordValid against the session's stored password. Example:
				// with both fields empty, only the empty-password toast appears.
				if (currentUser.isOffline())
				{
					UiUtils.showToast(SetPasswordActivity.this, R.string.error_modify_account_offline);
				}
				else if (!NetworkUtils.isNetworkConnected())
				{
					UiUtils.showToast(SetPasswordActivity.this, R.string.error_modify_password_network_unavailable);
				}
				else if (password.isEmpty())
				{
					UiUtils.showToast(SetPasswordActivity.this, R.string.error_password_empty);
					// Field-level failures reopen the keyboard on the field that needs correcting.
					UiUtils.showSoftKeyboard(SetPasswordActivity.this, passwordEdit);
				}
				else if (confirmPassword.isEmpty())
				{
					UiUtils.showToast(SetPasswordActivity.this, R.string.error_confirm_password_empty);
					UiUtils.showSoftKeyboard(SetPasswordActivity.this, confirmEdit);
				}
				else if (!confirmPassword.equals(password))
				{
					UiUtils.showToast(SetPasswordActivity.this, R.string.error_confirm_password_wrong);
					UiUtils.showSoftKeyboard(SetPasswordActivity.this, confirmEdit);
				}
				else if (!ValidationUtils.isPasswordValid(currentUser.getPassword(), password))
				{
					UiUtils.showToast(SetPasswordActivity.this, R.string.error_modify_password);
					UiUtils.showSoftKeyboard(SetPasswordActivity.this, passwordEdit);
				}
				else
				{
					// Reached only after all six checks pass.
					changePassword(password);
				}
			}
		});

		LinearLayout layout = (LinearLayout) findViewById(R.id.setPasswordLayout);
		layout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				hideKeyboard();
			}
		});
	}

	/**
	 * Hides the keyboard using the window tokens of both fields.
	 */
	final void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(confirmEdit.getWindowToken(), 0);
	}

	final void exitPage()
	{
		hideKeyboard();
		UiUtils.goBack(this);
	}

	/**
	 * Shows the loading dialog before executing the request; PasswordCallback handles the reply.
	 */
	final void changePassword(String password)
	{
		LoadingDialog.show();
		ChangePasswordRequest request = new ChangePasswordRequest("", password);
		request.execute(new PasswordCallback(this));
	}

}
