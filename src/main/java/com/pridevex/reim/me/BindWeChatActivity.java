/*
 * Collects the current password and then starts WeChat authorization. The submit handler requires
 * a network and a non-empty password before calling authorizeWeChat. That method passes this
 * activity and a WeChatAuthorizeCallback bound to it to ShareUtils.authorize. An eye icon toggles
 * the password between masked and plain text, and passwordVisible tracks which mode is active.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.utils.NetworkUtils;
import classes.utils.ShareUtils;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class BindWeChatActivity extends Activity
{
	/**
	 * Must match the field's current transformation; false fits the masked method set in
	 * initViews.
	 */
	boolean passwordVisible = false;
	ClearEditText passwordInput;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_bind_wechat);
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("BindWeChatActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("BindWeChatActivity");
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

		TextView submitTextView = (TextView) findViewById(R.id.submitTextView);
		submitTextView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				hideKeyboard();
				String password = passwordInput.getText().toString();

				// The network is checked before the password, so offline an empty field shows the
				// connection toast, not the empty-password one.
				if (!NetworkUtils.isNetworkAvailable())
				{
					UiUtils.showToast(BindWeChatActivity.this, R.string.error_connection_unavailable);
				}
				else if (password.isEmpty())
				{
					UiUtils.showToast(BindWeChatActivity.this, R.string.error_current_password_empty);
					UiUtils.showKeyboard(BindWeChatActivity.this, passwordInput);
				}
				else
				{
					// The password text is not passed here; authorizeWeChat hands over only this
					// activity and the callback.
					authorizeWeChat();
				}
			}
		});

		passwordInput = (ClearEditText) findViewById(R.id.passwordInput);
		// The field starts masked, matching passwordVisible being false; the toggle later switches
		// between the shared getInstance objects.
		passwordInput.setTransformationMethod(new PasswordTransformationMethod());
		UiUtils.showKeyboard(this, passwordInput);

		// Declared final so the anonymous listener can swap its image.
		final ImageView eyeIcon = (ImageView) findViewById(R.id.eyeIcon);
		eyeIcon.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// When the text is visible, masking is restored with the not-see icon; when it is
				// masked, HideReturnsTransformationMethod shows the characters with the see icon.
				if (passwordVisible)
				{
					passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
					eyeIcon.setImageResource(R.drawable.icon_eye_not_see);
				}
				else
				{
					passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					eyeIcon.setImageResource(R.drawable.icon_eye_see);
				}
				// Flipped after either branch so the next tap takes the other one.
				passwordVisible = !passwordVisible;
				// Keep the cursor at the end after switching the transformation
				Spannable spanText = passwordInput.getText();
				Selection.setSelection(spanText, spanText.length());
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
		manager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
	}

	final void closeActivity()
	{
		hideKeyboard();
		UiUtils.finishActivity(this);
	}

	final void authorizeWeChat()
	{
		ShareUtils.authorize(this, new WeChatAuthorizeCallback(this));
	}
}
