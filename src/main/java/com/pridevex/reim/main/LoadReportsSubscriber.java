package com.pridevex.reim.main;

import classes.model.Report;

import java.util.List;

import rx.Subscriber;

/**
 * Takes the loaded reports on the main thread, groups them by status and hands the grouped list on.
 */
class LoadReportsSubscriber extends Subscriber<List<Report>> {
    final ReimFragment fragment;
    final DataCallback<Report> callback;

    LoadReportsSubscriber(ReimFragment fragment, DataCallback<Report> callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onNext(List<Report> reports) {
        fragment.allReports = reports;
        fragment.groupReports();
        callback.onLoaded(fragment.displayReports);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
