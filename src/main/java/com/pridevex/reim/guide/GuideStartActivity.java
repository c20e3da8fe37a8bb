/*
 * Offers the guide's two paths. The join button opens SetNicknameActivity with "join" set and the
 * current user's nickname filled in. The create link opens CompanyNameActivity, which later
 * reaches SetNicknameActivity with "companyName" instead of "join".
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import classes.utils.AppSession;
import classes.utils.UiUtils;

/**
 * First guide screen: the user joins a company (nickname first, then PickCompanyActivity) or
 * creates one (CompanyNameActivity).
 */
public class GuideStartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_start);

        findViewById(R.id.joinButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideStartActivity.this, SetNicknameActivity.class);
                intent.putExtra("join", true);
                // The session must hold a user when the button is pressed. A null user would throw
                // here.
                intent.putExtra("nickname", AppSession.getInstance().getUser().getNickname());
                UiUtils.startActivity(GuideStartActivity.this, intent);
            }
        });

        findViewById(R.id.createTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(GuideStartActivity.this, CompanyNameActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start in onResume and page end in onPause bracket each visit for MobclickAgent.
        MobclickAgent.onPageStart("GuideStartActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuideStartActivity");
        MobclickAgent.onPause(this);
    }
}
