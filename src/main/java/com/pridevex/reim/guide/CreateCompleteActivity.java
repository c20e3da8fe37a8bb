/*
 * Closes the company-creation path. The prompt is filled in from the companyName and count extras,
 * and the start button opens MainActivity.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;

import classes.utils.UiUtils;

/**
 * Final guide screen after creating a company: the company name ("companyName") and the number of
 * invitations sent ("count"), then on to MainActivity.
 */
public class CreateCompleteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_create_complete);
        TextView promptTextView = (TextView) findViewById(R.id.promptTextView);
        promptTextView.setText(getString(R.string.create_complete_prompt, getIntent().getStringExtra("companyName"),
                getIntent().getIntExtra("count", 0)));
        findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(CreateCompleteActivity.this, MainActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CreateCompleteActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CreateCompleteActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Returning true for KEYCODE_BACK marks the key as handled, so the default back action never
     * runs. Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like JoinedActivity, back is consumed at the end of the guide.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
