/*
 * Screen where a signed-in user changes their password. Three masked fields each have an eye icon
 * that toggles whether the text is shown. The finish button runs a fixed chain of checks and, only
 * if all of them pass, sends a ChangePasswordRequest whose result goes to PasswordChangeCallback.
 * A "forgot password" link shows the account's email in a confirm dialog and, if the user confirms
 * while online, sends a logout request. The loading dialog is bound to this activity in onResume,
 * so the requests that show it must come after that.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import android.widget.TextView;

import app.api.request.ChangePasswordRequest;
import app.api.request.LogoutRequest;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class ChangePasswordActivity extends Activity
{
	/**
	 * Input fields are found in initViews and read only when the finish button is pressed.
	 */
	ClearEditText oldPasswordEdit;
	ClearEditText newPasswordEdit;
	ClearEditText confirmPasswordEdit;
	
	/**
	 * Show/hide state for each field; false means masked, which matches the
	 * PasswordTransformationMethod set in initViews.
	 */
	boolean oldPasswordVisible = false;
	boolean newPasswordVisible = false;
	boolean confirmPasswordVisible = false;
	
	/**
	 * Shared session singleton: supplies the current user, the user-id check and the password rule
	 * used in validation.
	 */
	AppSession dataManager;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);

		// The session must be fetched before initViews, because the click handlers set up there
		// read dataManager.
		initDataManager();
		initViews();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ChangePasswordActivity");
		MobclickAgent.onResume(this);
		// Rebinds the loading dialog to this activity on every resume, so LoadingDialog.show() in
		// the request methods has a window to attach to.
		LoadingDialog.createDialog(this);
	}
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ChangePasswordActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{   
	    // Back goes through goBack so the keyboard is hidden before leaving.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	private void initDataManager()
	{
		dataManager = AppSession.getInstance();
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
		
		TextView forgotPasswordText = (TextView) findViewById(R.id.forgotPasswordText);
		forgotPasswordText.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// With no current user, the dialog shows the "no linked email" text in place of an
				// address.
				User user = dataManager.getCurrentUser();
				
				String userEmail = user == null ? getString(R.string.no_linked_email) : user.getEmail(); 
				String message = getString(R.string.prompt_forgot_password_email) + userEmail;
				
				AlertDialog.Builder builder = new AlertDialog.Builder(ChangePasswordActivity.this);
				builder.setTitle(R.string.prompt_reset_password);
				builder.setMessage(message);
				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The network check happens at confirm time rather than when the dialog
						// opens, so it reflects the state when the user actually commits.
						if (NetworkUtils.isNetworkConnected())
						{
							loadUserData();
						}
						else
						{
							UiUtils.showToast(ChangePasswordActivity.this, R.string.error_reset_password_network_unavailable);
						}
					}
				});
				builder.setNegativeButton(R.string.cancel, null);
				builder.create().show();
			}
		});
		// An intent extra "normal" set to true hides the forgot-password link entirely. When the
		// extra is absent, the link stays visible.
		if (getIntent().getBooleanExtra("normal", false))
		{
			forgotPasswordText.setVisibility(View.GONE);
		}

		oldPasswordEdit = (ClearEditText) findViewById(R.id.oldPasswordEdit);
		oldPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
		// The keyboard opens on the first field, so the user can start typing straight away.
		UiUtils.showSoftKeyboard(this, oldPasswordEdit);
		final ImageView oldPasswordImageView = (ImageView) findViewById(R.id.oldPasswordImageView);
		oldPasswordImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Masked to shown swaps in HideReturnsTransformationMethod and the show icon; the
				// reverse restores masking and the hide icon. The flag flips after the swap, so
				// the next tap undoes it.
				if (oldPasswordVisible)
				{
					oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					oldPasswordImageView.setImageResource(R.drawable.hide_password);
				}
				else
				{
					oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					oldPasswordImageView.setImageResource(R.drawable.show_password);	
				}
				oldPasswordVisible = !oldPasswordVisible;
				// Puts the cursor back at the end of the text after the transformation change, so
				// further typing appends.
				Spannable spanText = oldPasswordEdit.getText();
				Selection.setSelection(spanText, spanText.length());
			}
		});
		
		newPasswordEdit = (ClearEditText) findViewById(R.id.newPasswordEdit);
		newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
		final ImageView newPasswordImageView = (ImageView) findViewById(R.id.newPasswordImageView);
		newPasswordImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Same toggle as the old-password field, but with its own flag and icon.
				if (newPasswordVisible)
				{
					newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					newPasswordImageView.setImageResource(R.drawable.hide_password);
				}
				else
				{
					newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					newPasswordImageView.setImageResource(R.drawable.show_password);	
				}
				newPasswordVisible = !newPasswordVisible;
				Spannable spanText = newPasswordEdit.getText();
				Selection.setSelection(spanText, spanText.length());
			}
		});
		
		confirmPasswordEdit = (ClearEditText) findViewById(R.id.confirmPasswordEdit);
		confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
		final ImageView confirmPasswordImageView = (ImageView) findViewById(R.id.confirmPasswordImageView);
		confirmPasswordImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Same toggle again, for the confirmation field.
				if (confirmPasswordVisible)
				{
					confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					confirmPasswordImageView.setImageResource(R.drawable.hide_password);
				}
				else
				{
					confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					confirmPasswordImageView.setImageResource(R.drawable.show_password);	
				}
				confirmPasswordVisible = !confirmPasswordVisible;
				Spannable spanText = confirmPasswordEdit.getText();
				Selection.setSelection(spanText, spanText.length());
			}
		});
		
		Button finishButton = (Button) findViewById(R.id.finishButton);
		finishButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{	
				// The keyboard is hidden first so that any toast that follows is not covered.
				hideKeyboard();
				
				MobclickAgent.onEvent(ChangePasswordActivity.this, "UMENG_MINE_CHANGE_USERINFO");
				
				String oldPassword = oldPasswordEdit.getText().toString();
				String newPassword = newPasswordEdit.getText().toString();
				String confirmPassword = confirmPasswordEdit.getText().toString();
				
				// Checks run in order, and only the first failure is reported. Each field-level
				// failure shows a toast and reopens the keyboard on the field that needs fixing.
				// Example: old "a", new "abc", confirm "abd" passes the empty checks, fails the
				// match check, and focuses the confirmation field.
				if (dataManager.isUserIdEmpty())
				{
					UiUtils.showToast(ChangePasswordActivity.this, R.string.error_empty_user_id);
				}
				else if (!NetworkUtils.isNetworkConnected())
				{
					UiUtils.showToast(ChangePasswordActivity.this, R.string.error_connection_failed);
				}
				else if (oldPassword.isEmpty())
				{
					UiUtils.showToast(ChangePasswordActivity.this, R.string.error_current_password_empty);
					UiUtils.showSoftKeyboard(ChangePasswordActivity.this, oldPasswordEdit);
				}
				else if (newPassword.isEmpty()) 
				{
					UiUtils.showToast(ChangePasswordActivity.this, R.string.error_new_password_empty);
					UiUtils.showSoftKeyboard(ChangePasswordActivity.this, newPasswordEdit);
				}
				else if (confirmPassword.isEmpty())
				{
					UiUtils.showToast(ChangePasswordActivity.this, R.string.error_confirm_password_empty);
					UiUtils.showSoftKeyboard(ChangePasswordActivity.this, confirmPasswordEdit);
				}
				else if (!confirmPassword.equals(newPassword))
				{
					UiUtils.showToast(ChangePasswordActivity.this, R.string.error_confirm_password_not_match);
					UiUtils.showSoftKeyboard(ChangePasswordActivity.this, confirmPasswordEdit);
				}
				else if (!ValidationUtils.isValidPassword(dataManager.getPasswordRule(), newPassword))
				{
					UiUtils.showToast(ChangePasswordActivity.this, R.string.error_validate_password);
					UiUtils.showSoftKeyboard(ChangePasswordActivity.this, newPasswordEdit);
				}
				else 
				{
					requestChangePassword(oldPassword, newPassword);
				}
			}
		});

		// Tapping blank space in the root layout dismisses the keyboard.
		LinearLayout layout = (LinearLayout)findViewById(R.id.changePasswordLayout);
		layout.setOnClickListener(new OnClickListener()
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
		// Asks the system to hide soft input for each field's window token in turn, whichever
		// field currently has focus.
		manager.hideSoftInputFromWindow(oldPasswordEdit.getWindowToken(), 0);
		manager.hideSoftInputFromWindow(newPasswordEdit.getWindowToken(), 0);
		manager.hideSoftInputFromWindow(confirmPasswordEdit.getWindowToken(), 0);
	}
	
	final void goBack()
	{
		hideKeyboard();
		UiUtils.goBack(this);
	}

	final void requestChangePassword(String oldPassword, String newPassword)
	{
		// The loading dialog is shown before the request starts. Dismissing it and handling the
		// result are left to PasswordChangeCallback.
		LoadingDialog.show();
		ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword);
		request.execute(new PasswordChangeCallback(this));
	}
	
	final void loadUserData()
	{
		// Sends a logout request and passes the response to LogoutCallback, with the loading
		// dialog shown meanwhile.
		LoadingDialog.show();
		LogoutRequest request = new LogoutRequest();
		request.execute(new LogoutCallback(this));
	}
}
