/*
 * Last step after creating a company, offering to share an invite web page over WeChat. onCreate
 * builds the share address once from the session user's nickname and group id. A share button
 * sends that page with a title and text naming the user and company; a skip button opens
 * CreateCompleteActivity with the count and company name. The back key is swallowed.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import classes.utils.AppSession;
import classes.utils.ShareUtils;
import classes.utils.UiUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatShareActivity extends Activity {
    /**
     * Authorize address whose %1$s slot receives the encoded redirect built in loadShareData.
     */
    private static final String WX_SHARE_URL = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=%1$s&response_type=code&scope=snsapi_userinfo&state=reim_debug#wechat_redirect";

    String nickname;
    String companyName;
    String shareUrl;
    /**
     * Read from the "count" extra with default 0 and only passed on to CreateCompleteActivity.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_wechat_share);
        loadShareData();
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WeChatShareActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeChatShareActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void bindViews() {
        TextView skipText = (TextView) findViewById(R.id.buttonText);
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeChatShareActivity.this, CreateCompleteActivity.class);
                intent.putExtra("count", count);
                intent.putExtra("companyName", companyName);
                UiUtils.startActivity(WeChatShareActivity.this, intent);
            }
        });

        Button shareButton = (Button) findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both format strings get the nickname and then the company name as their
                // arguments.
                String title = String.format(getString(R.string.wechat_share_title), nickname, companyName);
                String content = String.format(getString(R.string.wechat_share_content), nickname, companyName);
                ShareUtils.shareWebPage(WeChatShareActivity.this, shareUrl, title, content, false);
            }
        });
    }

    private void loadShareData() {
        nickname = AppSession.getInstance().getUser().getNickname();
        companyName = getIntent().getStringExtra("companyName");
        count = getIntent().getIntExtra("count", 0);
        try {
            JSONObject object = new JSONObject();
            object.put("nickname", nickname);
            // The JSON carries two keys, nickname and gid; NO_WRAP below keeps the Base64 text on
            // one line, which the default flags would break every 76 characters.
            object.put("gid", AppSession.getInstance().getGroupId());

            // the redirect target carries the nickname and group id as Base64-encoded JSON
            String state = "https://admin.service.example/pub/oauth/" + Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP);
            // URL-encoding turns the address's ':' and '/' and any Base64 '+', '/' and '=' into
            // percent escapes, so the whole redirect fits in the single redirect_uri parameter.
            state = URLEncoder.encode(state, "UTF-8");
            shareUrl = String.format(WX_SHARE_URL, state);
        } catch (JSONException | UnsupportedEncodingException exception) {
            // A JSON or encoding failure is only printed to the log.
            exception.printStackTrace();
        }
    }
}
