/*
 * Startup screen that decides where to go each time it resumes. When online, it sends a version
 * request with the last stored version, and SplashCheckUpdateCallback carries on from there. When
 * offline, it waits 2 seconds. It then starts one timer if no username is stored and another if
 * one is. The three package-visible request methods let those callbacks send the next requests in
 * turn.
 */
package com.pridevex.reim.start;

import android.app.Activity;
import android.os.Bundle;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import app.request.general.CommonRequest;
import app.request.general.NotificationRegisterRequest;
import app.request.general.VersionRequest;
import app.api.request.OauthRequest;

import classes.utils.AppSession;
import classes.utils.NetworkUtils;

public class SplashActivity extends Activity
{
	AppSession userCache;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		userCache = AppSession.getInstance();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("SplashActivity");
		MobclickAgent.onResume(this);
		// Called on every resume, so returning to this activity runs the whole start check again.
		navigateOnStart();
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("SplashActivity");
		MobclickAgent.onPause(this);
	}
	
	// Check network, then fetch config or wait before navigating
	private void navigateOnStart()
	{
		if (NetworkUtils.isNetworkConnected())
		{
            fetchAppConfig();
		}
		else
		{
            final long interval = 2000;
            // An empty stored username starts SplashStartTimer; any other username starts
            // SplashMainTimer. Both run 2000 ms with 1000 ms ticks.
            if (userCache.getUsername().isEmpty())
            {
                (new SplashStartTimer(this, interval, 1000)).start();
            }
            else
            {
                (new SplashMainTimer(this, interval, 1000)).start();
            }
		}
	}

    private void fetchAppConfig()
    {
        (new VersionRequest(userCache.getLastVersion())).execute(new SplashCheckUpdateCallback(this));
    }

    final void sendCommonRequest()
    {
        (new CommonRequest()).execute(new SplashLoginCallback(this));
    }

	final void sendSignInRequest()
    {
        (new OauthRequest()).execute(new SplashSignInCallback(this));
    }

    final void prepareSignIn()
    {
        (new NotificationRegisterRequest()).execute(null);
    }

}
