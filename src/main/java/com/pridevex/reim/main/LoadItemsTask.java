package com.pridevex.reim.main;

import classes.model.ExpenseItem2;
import classes.model.ReportItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the user's items not yet in a report: with sync the first page (20), else one page more
 * than the currentItemCount shown. totalItemCount becomes the number of such items.
 */
class LoadItemsTask implements Observable.OnSubscribe<List<ExpenseItem2>> {
    final ReimFragment fragment;
    final boolean sync;

    LoadItemsTask(ReimFragment fragment, boolean sync) {
        this.fragment = fragment;
        this.sync = sync;
    }

    @Override
    public void call(Subscriber<? super List<ExpenseItem2>> subscriber) {
        List<ReportItem> all = fragment.dataManager.getConsumedItems(fragment.userManager.getCurrentUserId());
        fragment.totalItemCount = all.size();
        List<ExpenseItem2> shown = new ArrayList<>();
        for (ReportItem item : all.subList(0, Math.min((sync ? 0 : fragment.currentItemCount) + 20, all.size())))
            shown.add(new ExpenseItem2(item));
        subscriber.onNext(shown);
        subscriber.onCompleted();
    }
}
