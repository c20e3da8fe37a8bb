/*
 * Handles the version check result. A successful check marks the update as checked, and when the
 * installed version is not the latest it opens the update screen with the support flag and
 * download URL.
 */
package com.pridevex.reim.main;

import android.content.Intent;

import app.api.data.VersionResult;
import network.AbstractCallback;
import network.base.StartupDialogChecker;

import classes.utils.ReimApplication;
import classes.utils.UiUtils;

import com.pridevex.reim.common.UpdateActivity;

/**
 * The answer to the reim tab's start check: a newer version opens the update screen, as
 * UpdateIntentRunnable does.
 */
class StartupDialogListener extends AbstractCallback<VersionResult> {
    final ReimFragment fragment;

    StartupDialogListener(ReimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VersionResult result) {
        // A failed check leaves the update unmarked.
        if (result.isSuccess()) {
            ReimApplication.setUpdateChecked(true);
            // getActivity() is null when the fragment is detached; then no screen opens, though
            // the check still counts as done.
            if (!result.isLatest() && fragment.getActivity() != null) {
                Intent intent = new Intent(fragment.getActivity(), UpdateActivity.class);
                intent.putExtra("isSupported", result.isSupported());
                intent.putExtra("downloadURL", result.getPackageUrl());
                UiUtils.startActivity(fragment.getActivity(), intent);
            }
        }
    }

    @Override
    public void onFinish() {
        // Clears the shared checking flag when the call finishes.
        StartupDialogChecker.checking = false;
    }
}
