/*
 * Edits a bank card number for BankActivity. The field opens with the "number" extra and the
 * keyboard shown. Done hides the keyboard, then rejects an empty number or one that
 * ValidationUtils.isValidBankCardNo refuses with a toast and the keyboard again, and otherwise
 * returns the number as the "number" result extra and closes. Back and the back image close
 * without a result, and tapping the background only hides the keyboard.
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

import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class BankNumberActivity extends Activity
{
    /**
     * Bound in initViews and read by hideKeyboard for its window token and by the done button for
     * the typed text.
     */
    ClearEditText numberEditText;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_bank_number);
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("BankNumberActivity");
        MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("BankNumberActivity");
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
                hideKeyboard();
                // The text is taken as typed, without trimming, so any spaces reach the validation
                // check.
                String number = numberEditText.getText().toString();
                if (number.isEmpty())
                {
                    UiUtils.showToast(BankNumberActivity.this, R.string.error_edit_account_number);
                    UiUtils.showKeyboard(BankNumberActivity.this, numberEditText);
                }
                else if (!ValidationUtils.isValidBankCardNo(number))
                {
                    UiUtils.showToast(BankNumberActivity.this, R.string.error_edit_account_number_invalid);
                    UiUtils.showKeyboard(BankNumberActivity.this, numberEditText);
                }
                else
                {
                    Intent intent = new Intent();
                    intent.putExtra("number", number);
                    // BankActivity reads this under request code 6 and looks up its first six
                    // characters in the bank code table to set the bank name.
                    UiUtils.setResultAndClose(BankNumberActivity.this, intent);
                }

            }
        });

        numberEditText = (ClearEditText) findViewById(R.id.numberEditText);
        // Prefilled with the card's current number as passed by BankActivity's number row.
        numberEditText.setText(getIntent().getStringExtra("number"));

        // The keyboard opens at once on the prefilled field.
        UiUtils.showKeyboard(this, numberEditText);

        LinearLayout layout = (LinearLayout) findViewById(R.id.backgroundLayout);
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping outside the field hides the keyboard without changing the text.
                hideKeyboard();
            }
        });
    }

    /**
     * Uses the number field's window token; both the done button and closing go through it.
     */
    final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(numberEditText.getWindowToken(), 0);
    }

    final void closeActivity()
    {
        // The keyboard is hidden first so it does not stay up after the screen closes.
        hideKeyboard();
        UiUtils.closeActivity(this);
    }
}
