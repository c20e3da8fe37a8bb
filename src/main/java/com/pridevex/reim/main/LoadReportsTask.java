package com.pridevex.reim.main;

import classes.model.Report;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the user's stored reports of the statuses the reim tab groups (7, 3, 0, 1, 2), newest
 * first.
 */
class LoadReportsTask implements Observable.OnSubscribe<List<Report>> {
    final ReimFragment fragment;

    LoadReportsTask(ReimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super List<Report>> subscriber) {
        subscriber.onNext(fragment.dataManager.getMineFilteredReports(fragment.userManager.getCurrentUserId(),
                Integer.MAX_VALUE, 0, Arrays.asList(7, 3, 0, 1, 2), 2, false));
        subscriber.onCompleted();
    }
}
