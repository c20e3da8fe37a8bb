/*
 * Offers three ways to invite colleagues: typing contacts in, sharing a WeChat link, or opening
 * the contact list. onCreate builds the share link once through buildInviteUrl before initViews
 * wires the rows. The link, nickname and company name therefore stay fixed for the life of the
 * screen. The WeChat row shares inviteUrl only if it was built, and shows an error toast
 * otherwise.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import classes.model.Company;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.ShareUtils;
import classes.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.guide.InputContactActivity;

public class InviteActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_invite);

		// Runs only here, so a change of company or user while the screen is open is not picked
		// up.
		buildInviteUrl();
		initViews();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("InviteActivity");
		MobclickAgent.onResume(this);
	}

	protected void onPause() 
	{
		super.onPause();
		MobclickAgent.onPageEnd("InviteActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
			result = true;
		}
		else
			result = super.onKeyDown(keyCode, event);

		return result;
	}

	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});

		LinearLayout inputLayout = (LinearLayout)findViewById(R.id.inputLayout);
		inputLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(InviteActivity.this, InputContactActivity.class);
				// Tells the contact input screen that it was opened from this section.
				intent.putExtra("fromMe", true);
				UiUtils.startActivity(InviteActivity.this, intent);
			}
		});

		LinearLayout wechatLayout = (LinearLayout)findViewById(R.id.wechatLayout);
		wechatLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// An empty link means there was no current company or the link could not be
				// encoded.
				if (!inviteUrl.isEmpty())
				{
					// Both strings take the inviter's nickname and then the company name as format
					// arguments.
					String shareTitle = String.format(getString(R.string.share_title), nickname, titleName);
					String shareContent = String.format(getString(R.string.share_content), nickname, titleName);
					ShareUtils.shareMessage(InviteActivity.this, inviteUrl, shareTitle, shareContent, false);
				}
				else
				{
					UiUtils.showToast(InviteActivity.this, R.string.error_share);
				}
			}
		});

		LinearLayout gradeLayout = (LinearLayout)findViewById(R.id.gradeLayout);
		gradeLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UiUtils.startActivity(InviteActivity.this, ContactActivity.class);
			}
		});
	}

	final void goBack()
	{
		UiUtils.goBack(InviteActivity.this);
	}

	private void buildInviteUrl()
	{
		Company company = AppSession.getInstance().getCurrentCompany();
		// Without a company nothing is set and inviteUrl stays empty.
		if (company != null)
		{
			User user = AppSession.getInstance().getCurrentUser();
			// A missing user gives an empty nickname instead of failing.
			nickname = user == null ? "" : user.getNickname();
			titleName = company.getName();
			try
			{
				JSONObject object = new JSONObject();
				object.put("nickname", nickname);
				object.put("gid", AppSession.getInstance().getCurrentGroupID());
				// The JSON holding the nickname and group ID is Base64-encoded with NO_WRAP, so no
				// line breaks end up in the URL path.
				String state = Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP);
				// The whole redirect URI is percent-encoded because it travels as a single query
				// parameter of the authorize URL.
				String redirectUri = URLEncoder.encode("https://admin.expense-app.example/pub/oauth/" + state, "UTF-8");
				// Assigned last, so an exception above leaves inviteUrl empty and the share row
				// falls back to its error toast.
				inviteUrl = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=%1$s&response_type=code&scope=snsapi_userinfo&state=reim_debug#wechat_redirect", redirectUri);
			}
			catch (JSONException | UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
	}

	String nickname = "";
	String titleName = "";
	String inviteUrl = "";
}
