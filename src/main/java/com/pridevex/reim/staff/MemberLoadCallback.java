/*
 * Receives the member list from MemberLoader, replaces allMembers with it and reapplies the search
 * filter; errors only print their stack trace.
 */
package com.pridevex.reim.staff;

import classes.model.User;

import java.util.List;

import rx.Observer;

/**
 * Shows the members MemberLoader read, filtered by the search text.
 */
class MemberLoadCallback implements Observer<List<User>>
{
    final StaffManageActivity activity;

    MemberLoadCallback(StaffManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(List<User> members)
    {
        // Cleared before refilling, so a repeated load replaces the members instead of adding
        // duplicates.
        activity.allMembers.clear();
        activity.allMembers.addAll(members);
        activity.filterMembers();
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
    }
}
