/*
 * Runs when the version check itself fails. It shows the login-failed prompt with the check's
 * error message, then opens StartActivity with the cached username as the "username" extra. It
 * does the same as SplashLoginFailRunnable but takes a VersionResult.
 */
package com.pridevex.reim.start;

import android.content.Intent;
import app.api.data.VersionResult;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

class SplashLoginFailureRunnable implements Runnable
{
    final VersionResult response;
    final SplashCheckUpdateCallback owner;

    SplashLoginFailureRunnable(SplashCheckUpdateCallback owner, VersionResult response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        String username = owner.activity.userCache.getUsername();
        UiUtils.showToast(owner.activity, R.string.prompt_login_fail, response.getErrorMessage());

        Intent intent = new Intent(owner.activity, StartActivity.class);
        intent.putExtra("username", username);
        UiUtils.goForwardFinish(owner.activity, intent);
    }
}
