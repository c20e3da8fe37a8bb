/*
 * Handles the server's answer to a staff edit from EditStaffActivity. Only an accepted edit is
 * written to the local store and closes the screen. A refused one shows the error and leaves the
 * form as it was.
 */
package com.pridevex.reim.staff;

import classes.utils.ToastUtils;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.staff.ModifyStaffResponse;

/**
 * Saved: stores the member locally and closes; refused: shows why and keeps the form.
 */
class UpdateStaffCallback extends AbstractCallback<ModifyStaffResponse>
{
    final EditStaffActivity activity;

    UpdateStaffCallback(EditStaffActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ModifyStaffResponse response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            // Written locally only after the server accepted it, so the local copy does not run
            // ahead of the server.
            activity.dataManager.saveUser(activity.user);
            ToastUtils.showToast(activity, R.string.succeed_in_modifying_user_info);
            activity.finishActivity();
        }
        else
        {
            ToastUtils.showToast(activity, R.string.failed_to_modify_user_info, response.getErrorMessage());
        }
    }

    @Override
    public void onFinish()
    {
        // Dismisses the progress dialog whatever the outcome.
        activity.dismissProgressDialog();
    }
}
