/*
 * Edits the account holder name for BankActivity. loadName fills the field from the "name" extra
 * or, when that is empty, from the current user's name. Done returns a non-empty name as the
 * "name" result extra and closes; an empty field shows an error and brings the keyboard back. Back
 * and the back image close without a result, and taps on the background only hide the keyboard.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class BankNameActivity extends Activity
{
    /**
     * Name shown on opening; overwritten with the typed text each time done is tapped.
     */
    String name;

	ClearEditText nameEditText;
    
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_bank_name);
        loadName();
		initViews();
	}

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("BankNameActivity");
        MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("BankNameActivity");
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            closeActivity();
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
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                closeActivity();
            }
        });

		TextView doneTextView = (TextView) findViewById(R.id.doneTextView);
		doneTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // The keyboard is hidden before the check and shown again only when the field is
                // empty.
                hideKeyboard();
                name = nameEditText.getText().toString();
				if (name.isEmpty())
				{
					UiUtils.showToast(BankNameActivity.this, R.string.error_edit_account_name);
					UiUtils.showKeyboard(BankNameActivity.this, nameEditText);
				}
				else
				{
					Intent intent = new Intent();
                    intent.putExtra("name", name);
					// BankActivity reads this extra under request code 5 and stores it on the
					// card.
					UiUtils.setResultAndClose(BankNameActivity.this, intent);
				}
			}
		});

		nameEditText = (ClearEditText) findViewById(R.id.nameEditText);
        // Set before showKeyboard, so the field opens holding the current name.
        nameEditText.setText(name);

        // The keyboard opens straight away on the prefilled field.
        UiUtils.showKeyboard(this, nameEditText);

        LinearLayout layout = (LinearLayout) findViewById(R.id.backgroundLayout);
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping outside the field hides the keyboard and leaves the text as it is.
                hideKeyboard();
            }
        });
    }

    /**
     * Uses the edit field's window token, so it works only after initViews has bound nameEditText.
     */
    final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
    }

    final void closeActivity()
    {
        // The keyboard is hidden before closing so it does not stay up after the screen goes.
        hideKeyboard();
        UiUtils.closeActivity(this);
    }

    // falls back to the current user's name when no account name was passed
    private void loadName()
	{
        User user = AppSession.getInstance().getCurrentUser();
        name = getIntent().getStringExtra("name");
        // Needs the "name" extra to be present; BankActivity's name row always passes it, possibly
        // as an empty string, which takes the fallback.
        if (name.isEmpty() && user != null)
        {
            name = user.getName();
        }
	}
}
