/*
 * Decides where the splash screen goes after the version check. A failed check ends on the start
 * page through SplashLoginFailureRunnable. A version that needs no update page continues with the
 * common request when logged in, with a sign-in when a password is stored, or with the start page
 * otherwise. Any other version is recorded and leads to the update page.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.data.VersionResult;
import classes.utils.DateUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;

class SplashCheckUpdateCallback implements ResponseCallback
{
    final SplashActivity activity;

    SplashCheckUpdateCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object)
    {
        VersionResult checkVersionResult = new VersionResult(object);

        if (checkVersionResult.isSuccess())
        {
            // The checked flag is set before branching, so the update-page path also counts as
            // checked.
            ReimApplication.setVersionChecked(true);

            // a supported version that was already prompted within the last 7 days needs no update page
            boolean isLatest = true;
            // As an example, a supported, not-latest version prompted 8 days ago shows the update
            // page again, because 8 is over 7. An unsupported version shows it every time.
            if (!checkVersionResult.isLatestVersion()
                    && (!checkVersionResult.isSupported()
                    || !activity.userCache.getLastPromptVersion().equals(checkVersionResult.getLatestVersion())
                    || DateUtils.getDayInterval(activity.userCache.getLastPromptDate(), DateUtils.getCurrentTime(), true) > 7))
            {
                isLatest = false;
            }

            // The branches are tried in order, so a logged-in user never reaches the
            // stored-password sign-in.
            if (isLatest && activity.userCache.isLoggedIn())
            {
                activity.sendCommonRequest();
            }
            else if (isLatest && !activity.userCache.getPassword().isEmpty())
            {
                activity.prepareSignIn();
                activity.sendSignInRequest();
            }
            else if (isLatest)
            {
                UiUtils.goForwardFinish(activity, StartActivity.class);
            }
            else
            {
                // Saving the offered version lets a later check match it in the version comparison
                // above.
                activity.userCache.setLastPromptVersion(checkVersionResult.getLatestVersion());
                activity.userCache.save();
                activity.runOnUiThread(new SplashUpdateRunnable(this, checkVersionResult));
            }
        }
        else
        {
            activity.runOnUiThread(new SplashLoginFailureRunnable(this, checkVersionResult));
        }
    }
}
