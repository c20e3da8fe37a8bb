/*
 * Opens UpdateActivity from the splash screen with three extras: source set to 10, whether the
 * current version is still supported, and the download URL from the version check.
 */
package com.pridevex.reim.start;

import android.content.Intent;
import app.api.data.VersionResult;
import classes.utils.UiUtils;

import com.pridevex.reim.common.UpdateActivity;

class SplashUpdateRunnable implements Runnable
{
    final SplashCheckUpdateCallback owner;
    final VersionResult response;

    SplashUpdateRunnable(SplashCheckUpdateCallback owner, VersionResult response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(owner.activity, UpdateActivity.class);
        intent.putExtra("source", 10);
        // isSupported comes from the same VersionResult that chose this path, so an unsupported
        // version reaches UpdateActivity as false.
        intent.putExtra("isSupported", response.isSupported());
        intent.putExtra("downloadURL", response.getDownloadURL());
        UiUtils.goForwardFinish(owner.activity, intent);
    }
}
