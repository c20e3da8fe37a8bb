/*
 * Shows a feedback form with a free-text content field and a contact field, and sends what the
 * user typed to the server as a FeedbackRequest together with client info from NetworkUtils.
 * initViews wires the return arrow, the send button and the surrounding layout. The send path
 * hides the keyboard, checks connectivity and then the input, and hands off to submitFeedback,
 * whose result goes to FeedbackCallback. The back key and the return arrow both leave through
 * exit, which hides the keyboard before finishing.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridevex.reim.R;

import network.request.feedback.FeedbackRequest;

import classes.utils.NetworkUtils;
import classes.utils.ViewUtils;
import classes.widget.ClearEditText;

public class FeedbackActivity extends Activity
{
    /**
     * Read only when the send button is tapped; its window token is also used to dismiss the
     * keyboard.
     */
    EditText contentEditText;
    ClearEditText contactEditText;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_feedback);
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("FeedbackActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("FeedbackActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * The back key runs exit first and then still passes the event to the superclass, so any
     * default back handling comes after the keyboard is dismissed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews()
    {
        ImageView titleImageView = (ImageView) findViewById(R.id.titleReturnImageView);
        titleImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                exit();
            }
        });

        contentEditText = (EditText) findViewById(R.id.contentEditText);
        contentEditText.setOnFocusChangeListener(ViewUtils.onFocusChangeListener);
        contactEditText = (ClearEditText) findViewById(R.id.contactEditText);
        Button clearButton = (Button) findViewById(R.id.clearButton);
        // Despite the clearButton id, tapping this button sends the feedback.
        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                String content = contentEditText.getText().toString();
                String contact = contactEditText.getText().toString();
                // Connectivity is checked before the input, so when offline the no-network toast
                // shows even if both fields are empty.
                if (!NetworkUtils.isNetworkConnected())
                {
                    ViewUtils.showToast(FeedbackActivity.this, R.string.error_send_feedback_no_network);
                }
                else if (!content.isEmpty() || !contact.isEmpty())
                {
                    // Reached when at least one field is non-empty; for example, empty content
                    // with a filled contact field still submits, and only two empty fields lead to
                    // the toast below.
                    submitFeedback(content, contact);
                }
                else
                {
                    ViewUtils.showToast(FeedbackActivity.this, R.string.error_send_feedback_null);
                }
            }
        });

        // Tapping the area around the fields only dismisses the keyboard.
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        contentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
            }
        });
    }

    final void hideKeyboard()
    {
        // Asks to hide the soft keyboard against each field's window token, so it goes away
        // whichever of the two fields had focus.
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(contactEditText.getWindowToken(), 0);
    }

    final void exit()
    {
        hideKeyboard();
        ViewUtils.finishActivity(this);
    }

    /**
     * The request runs with a FeedbackCallback that holds this activity; this method itself
     * neither clears the fields nor closes the screen.
     */
    final void submitFeedback(String content, String contact)
    {
        FeedbackRequest request = new FeedbackRequest(content, contact, NetworkUtils.getClientInfo());
        request.execute(new FeedbackCallback(this));
    }
}
