package com.pridevex.reim.report;

import classes.model.Report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the user's finished reports whose title holds the activity's keyword from the local store,
 * off the main thread: the first page, or with loadMore one page more than is shown. Sets total.
 */
class ReportsLoader implements Observable.OnSubscribe<List<Report>>
{
    static final int PAGE_SIZE = 20;

    final FinishedActivity activity;
    final boolean loadMore;

    ReportsLoader(FinishedActivity activity, boolean loadMore)
    {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void call(Subscriber<? super List<Report>> subscriber)
    {
        List<Report> matches = new ArrayList<>();
        for (Report report : activity.dataManager.getMineFilteredReports(activity.dataManager.getCurrentUserId(), Integer.MAX_VALUE, 0,
                Collections.singletonList(Report.STATUS_FINISHED), 2, false))
        {
            if (String.valueOf(report.getTitle()).contains(activity.keyword))
            {
                matches.add(report);
            }
        }
        activity.total = matches.size();
        int shown = Math.min(matches.size(), (loadMore ? activity.loaded : 0) + PAGE_SIZE);
        subscriber.onNext(new ArrayList<>(matches.subList(0, shown)));
        subscriber.onCompleted();
    }
}
