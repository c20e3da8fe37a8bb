/*
 * Handles the reply to deleting the member shown in EditStaffActivity. On success the member is
 * removed from the local store by id, a toast confirms and the screen closes; otherwise a toast
 * shows the server's error message. The progress dialog is dismissed in onFinish after either
 * outcome.
 */
package com.pridevex.reim.staff;

import classes.utils.ToastUtils;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.staff.DeleteStaffResponse;

/**
 * Deleted: removes the member locally and closes; refused: shows why.
 */
class DeleteStaffCallback extends AbstractCallback<DeleteStaffResponse>
{
    final EditStaffActivity activity;

    DeleteStaffCallback(EditStaffActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DeleteStaffResponse response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            // The member is removed locally only after the server confirms, so a refused delete
            // leaves the store unchanged.
            activity.dataManager.deleteUser(activity.user.getID());
            ToastUtils.showToast(activity, R.string.succeed_in_deleting);
            activity.finishActivity();
        }
        else
        {
            ToastUtils.showToast(activity, R.string.failed_to_delete, response.getErrorMessage());
        }
    }

    @Override
    public void onFinish()
    {
        activity.dismissProgressDialog();
    }
}
