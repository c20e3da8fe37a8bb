/*
 * Opens UpdateActivity from the callback's MainActivity, passing whether the reported version is
 * supported and its package download URL as the "isSupported" and "downloadURL" extras.
 * UpdateCheckCallback posts it to the UI thread.
 */
package com.pridevex.reim.main;

import android.content.Intent;

import app.api.data.VersionResult;

import classes.utils.UiUtils;

import com.pridevex.reim.common.UpdateActivity;

class UpdateIntentRunnable implements Runnable
{
    final UpdateCheckCallback callback;
    final VersionResult info;

    UpdateIntentRunnable(UpdateCheckCallback callback, VersionResult info)
    {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(callback.activity, UpdateActivity.class);
        intent.putExtra("isSupported", info.isSupported());
        intent.putExtra("downloadURL", info.getPackageUrl());
        UiUtils.startActivity(callback.activity, intent);
    }
}
