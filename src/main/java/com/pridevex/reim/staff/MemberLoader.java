/*
 * Emits the members stored for the current group as a single list and then completes. The group id
 * is read from the session at call time.
 */
package com.pridevex.reim.staff;

import classes.model.User;
import classes.utils.AppSession;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the company's members from the local store, off the main thread.
 */
class MemberLoader implements Observable.OnSubscribe<List<User>>
{
    final StaffManageActivity activity;

    MemberLoader(StaffManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<User>> subscriber)
    {
        // One onNext then onCompleted, so MemberLoadCallback refills and filters once per
        // subscription.
        subscriber.onNext(activity.dataManager.getUsersByCompany(AppSession.getInstance().getCurrentGroupID()));
        subscriber.onCompleted();
    }
}
