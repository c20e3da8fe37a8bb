/*
 * Final screen after sign-up: reads the integer extra "signUpType" to pick a matching instruction
 * image and text. It swallows the back key. The complete button opens MainActivity. Page and
 * session analytics start in onResume and end in onPause.
 */
package com.pridevex.reim.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;

import classes.utils.UiUtils;

public class SignUpCompleteActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_complete);
		setupViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("SignUpCompleteActivity");
		MobclickAgent.onResume(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("SignUpCompleteActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, so it never reaches the default handler; the
		// complete button is the only way forward from this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
        else
        {
            return super.onKeyDown(keyCode, event);
        }
	}

	private void setupViews()
	{
        Button completeButton = (Button) findViewById(R.id.completeBtn);
        completeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
    	    	UiUtils.openActivity(SignUpCompleteActivity.this, MainActivity.class);
            }
        });

        ImageView messageImageView = (ImageView) findViewById(R.id.signUpImageView);
        TextView promptTextView = (TextView) findViewById(R.id.signUpTextView);

        Intent intent = getIntent();
        // A missing extra defaults to 0 and shows the phone case; 1 shows email, and any other
        // value (2, -1, and so on) falls through to the WeChat branch.
        int signUpType = intent.getIntExtra("signUpType", 0);
        if (signUpType == 0)
        {
            messageImageView.setImageResource(R.drawable.instruction_phone);
            promptTextView.setText(R.string.instruction_sign_up_by_phone);
        }
        else if (signUpType == 1)
        {
            messageImageView.setImageResource(R.drawable.instruction_email);
            promptTextView.setText(R.string.instruction_sign_up_by_email);
        }
        else
        {
            messageImageView.setImageResource(R.drawable.instruction_wechat);
            promptTextView.setText(R.string.instruction_sign_up_by_wechat);
        }
	}
}
