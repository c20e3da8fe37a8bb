package com.pridevex.reim.staff;

import classes.utils.ToastUtils;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.staff.GetStaffResponse;

/**
 * Fills the form with the member and bank account the server sent; without them there is nothing
 * to edit and the screen closes.
 */
class DownloadStaffCallback extends AbstractCallback<GetStaffResponse>
{
    final EditStaffActivity activity;

    DownloadStaffCallback(EditStaffActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetStaffResponse response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            activity.user = response.getUser();
            activity.bankAccount = response.getBankAccount();
            activity.loaded = true;
            activity.showInfo();
        }
        else
        {
            ToastUtils.showToast(activity, R.string.failed_to_load_staff, response.getErrorMessage());
            activity.finishActivity();
        }
    }

    @Override
    public void onFinish()
    {
        activity.dismissProgressDialog();
    }
}
