/*
 * Handles a version-check reply for MainActivity and decides whether to offer an update. A
 * successful reply marks the check as done in ReimApplication; unless the app is already current
 * or the same supported version was offered within seven days, the offered version is saved in the
 * settings and an UpdateIntentRunnable opens the update screen on the UI thread.
 */
package com.pridevex.reim.main;

import app.api.data.VersionResult;
import app.http.ResponseCallback;

import classes.utils.DateUtils;
import classes.utils.ReimApplication;

class UpdateCheckCallback implements ResponseCallback
{
    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object)
    {
        VersionResult result = new VersionResult(object);
        if (result.isSuccess())
        {
            ReimApplication.setUpdateChecked(true);
            boolean knowLatest = result.isLatest();

            // a supported version that was already offered within the last 7 days is not offered again
            boolean notifySavedVersion = result.isSupported() &&
                    activity.settings.getLastPromptVersion().equals(result.getLatestVersion()) &&
                    DateUtils.daysBetween(activity.settings.getLastPromptDate(), DateUtils.getCurrentDate(), true) <= 7;

            // An unsupported latest version leaves notifySavedVersion false, so it is offered on
            // every check until isLatest is true.
            if (!knowLatest && !notifySavedVersion)
            {
                // Stores the offered version, which a later check compares with getLatestVersion
                // to hold back a repeat offer.
                activity.settings.setLastPromptVersion(result.getLatestVersion());
                activity.settings.save();
                activity.runOnUiThread(new UpdateIntentRunnable(this, result));
            }
        }
    }
}
