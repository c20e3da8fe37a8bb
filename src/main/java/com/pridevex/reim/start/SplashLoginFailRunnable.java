/*
 * Shows the login-failed prompt with the server's error message, then moves to StartActivity with
 * the cached username as the "username" extra.
 */
package com.pridevex.reim.start;

import android.content.Intent;
import app.api.data.ProfileResult;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

class SplashLoginFailRunnable implements Runnable
{
    final ProfileResult response;
    final SplashLoginCallback owner;

    SplashLoginFailRunnable(SplashLoginCallback owner, ProfileResult response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        // The username is read from the cache before leaving the activity. This path does not
        // change the cache, unlike the sign-in failure path, which marks the user logged out.
        String username = owner.activity.userCache.getUsername();
        UiUtils.showToast(owner.activity, R.string.prompt_login_fail, response.getErrorMessage());

        Intent intent = new Intent(owner.activity, StartActivity.class);
        intent.putExtra("username", username);
        UiUtils.goForwardFinish(owner.activity, intent);
    }
}
