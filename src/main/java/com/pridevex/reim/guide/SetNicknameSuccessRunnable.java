package com.pridevex.reim.guide;

import android.content.Intent;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * After the nickname is saved, a joining user goes on to pick a company; otherwise the guide goes
 * on to the invitations with the extras this screen got (company name and chosen contacts).
 */
class SetNicknameSuccessRunnable implements Runnable {
    final SetNicknameCallback callback;

    SetNicknameSuccessRunnable(SetNicknameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        SetNicknameActivity activity = callback.activity;
        Intent intent = new Intent(activity, activity.joining ? PickCompanyActivity.class : InviteListActivity.class);
        intent.putExtras(activity.getIntent());
        intent.putExtra("fromGuide", true);
        UiUtils.startActivityAndFinish(activity, intent);
    }
}
