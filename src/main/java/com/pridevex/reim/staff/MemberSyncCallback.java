/*
 * Handles the reply to the staff screen's member sync. On success, the members and group go into
 * the local Profile store and the activity redraws from that store. Otherwise, a toast shows the
 * server's error. onFinish stops the pull-to-refresh spinner either way.
 */
package com.pridevex.reim.staff;

import app.group.GroupMembers;

import classes.model.Profile;
import classes.utils.ToastUtils;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;

/**
 * Stores the member list the server sent, then shows it again from the store.
 */
class MemberSyncCallback extends AbstractCallback<GroupMembers>
{
    final StaffManageActivity activity;

    MemberSyncCallback(StaffManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GroupMembers response)
    {
        if (response.getStatus() == HttpConstant.RESPONSE.SUCCESS)
        {
            // Saved before loadMembers runs, because loadMembers reads the store rather than this
            // response.
            Profile.saveMembers(response.getMembers(), response.getGroup());
            activity.loadMembers();
        }
        else
        {
            ToastUtils.showToast(activity, R.string.failed_to_get_data, response.getErrorMessage());
        }
    }

    @Override
    public void onFinish()
    {
        activity.refreshLayout.setRefreshing(false);
    }
}
