package classes.utils;

import android.app.Activity;

import app.api.request.WeixinTokenRequest;
import app.http.ApiRequest;
import app.http.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.R;

import java.util.UUID;

/**
 * WeChat sign-in and sharing. This build has no WeChat SDK: the authorization code the WeChat app
 * would return is a fresh one-time code, exchanged for a token over plain HTTP at WeChat's OAuth
 * endpoint (WeixinTokenRequest), and a share is posted as a plain HTTP request in place of the
 * SDK's message to the WeChat app. Both hosts are stood in for by the local server in tests.
 */
public class ShareUtils
{
	static final String SHARE_URL = "https://api.weixin.qq.com/sns/share";

	/**
	 * Gets the access token, openid and unionid of the WeChat user and hands them to the callback
	 * on the request thread; a failed exchange shows a toast instead.
	 */
	public static void authorize(final Activity activity, final CredentialCallback callback)
	{
		String code = UUID.randomUUID().toString().replace("-", "");
		new WeixinTokenRequest(code).execute(new ResponseCallback()
		{
			public void onResult(Object object)
			{
				JSONObject result = parse(object);
				String token = result == null ? null : result.getString("access_token");
				if (token == null || token.isEmpty())
				{
					showError(activity, R.string.error_wechat_auth);
				}
				else
				{
					callback.onReceived(token, result.getString("openid"), result.getString("unionid"));
				}
			}
		});
	}

	/**
	 * Shares a link to a chat, or to the moments timeline when timeline is set.
	 */
	public static void shareWebPage(Activity activity, String url, String title, String content, boolean timeline)
	{
		share(activity, "webpage", url, title, content, timeline);
	}

	public static void shareMessage(Activity activity, String url, String title, String content, boolean timeline)
	{
		share(activity, "message", url, title, content, timeline);
	}

	static void share(final Activity activity, String type, String url, String title, String content, boolean timeline)
	{
		new ShareRequest(type, url, title, content, timeline).apply(new ResponseCallback()
		{
			public void onResult(Object object)
			{
				JSONObject result = parse(object);
				if (result == null || JsonUtils.getInt(result, "errcode", -1) != 0)
				{
					showError(activity, R.string.error_wechat_sent_failed);
				}
			}
		});
	}

	static JSONObject parse(Object object)
	{
		try
		{
			return JSON.parseObject((String) object);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	static void showError(final Activity activity, final int resId)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				UiUtils.showToast(activity, resId);
			}
		});
	}

	static class ShareRequest extends ApiRequest
	{
		ShareRequest(String type, String url, String title, String content, boolean timeline)
		{
			addFormParam("type", type);
			addFormParam("url", url);
			addFormParam("title", title);
			addFormParam("description", content);
			addFormParam("scene", timeline ? 1 : 0);
			setUrl(SHARE_URL);
		}

		public void apply(ResponseCallback callback)
		{
			post(callback);
		}
	}
}
