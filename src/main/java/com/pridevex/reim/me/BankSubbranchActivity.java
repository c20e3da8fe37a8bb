/*
 * Lets the user edit one bank subbranch name and returns it to the calling screen. The starting
 * value comes from the "subbranch" intent extra and is placed in subbranchInput with the keyboard
 * raised. Confirming a non-empty value finishes with a result intent under the same "subbranch"
 * key. The back key, back icon and confirm all hide the keyboard before finishing, while tapping
 * the main layout only hides it.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class BankSubbranchActivity extends Activity
{
	ClearEditText subbranchInput;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_bank_subbranch);
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("BankBranchActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("BankBranchActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, so the default finish is skipped and closeActivity
		// runs instead, hiding the keyboard first.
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
				String subbranch = subbranchInput.getText().toString();
				// Only a zero-length string is rejected; a value of spaces passes and is returned
				// exactly as typed.
				if (subbranch.isEmpty())
				{
					UiUtils.showToast(BankSubbranchActivity.this, R.string.error_subbranch_empty);
					UiUtils.showKeyboard(BankSubbranchActivity.this, subbranchInput);
				}
				else
				{
					Intent intent = new Intent();
					intent.putExtra("subbranch", subbranch);
					// The result uses the same key as the extra read at launch, so the caller
					// passes and reads the value under one name.
					UiUtils.finishActivityWithResult(BankSubbranchActivity.this, intent);
				}
			}
		});

		subbranchInput = (ClearEditText) findViewById(R.id.subbranchInput);
		// A missing extra gives null, which setText shows as an empty field.
		String subbranch = getIntent().getStringExtra("subbranch");
		subbranchInput.setText(subbranch);
		UiUtils.showKeyboard(this, subbranchInput);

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
		manager.hideSoftInputFromWindow(subbranchInput.getWindowToken(), 0);
	}

	final void closeActivity()
	{
		hideKeyboard();
		UiUtils.finishActivity(this);
	}
}
