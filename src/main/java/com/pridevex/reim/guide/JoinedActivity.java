/*
 * Confirmation screen shown once the user has joined a company. It shows the company name passed
 * in the "companyName" extra, a hint text with three highlighted ranges, and a finish button that
 * opens the main screen. The back key is swallowed, so the finish button is the way forward.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;

import classes.utils.UiUtils;

public class JoinedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_joined);
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("JoinedActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JoinedActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it so nothing happens; every other key gets the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void bindViews() {
        TextView nicknameText = (TextView) findViewById(R.id.joinedNicknameText);
        nicknameText.setText(getIntent().getStringExtra("companyName"));

        SpannableString spannableString = new SpannableString(UiUtils.getString(R.string.joined_hint));
        // These start and end offsets mark fixed spots in the joined hint text; if that string's
        // wording changes, the offsets must move with it.
        UiUtils.setSpanColor(spannableString, 18, 20);
        UiUtils.setSpanColor(spannableString, 28, 30);
        UiUtils.setSpanColor(spannableString, 34, 36);
        TextView hintText = (TextView) findViewById(R.id.joinedHintText);
        hintText.setText(spannableString);

        Button finishButton = (Button) findViewById(R.id.finishButton);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity through the shared helper; this screen is not finished here.
                UiUtils.startActivity(JoinedActivity.this, MainActivity.class);
            }
        });
    }
}
