/*
 * Runs when subscribed: it fetches all of the current user's consumed items and turns the slice
 * after loadedCount into ExpenseItem2 objects. It emits that slice as one list and then completes.
 */
package com.pridevex.reim.item;

import classes.model.ExpenseItem2;
import classes.model.ReportItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the next page (20) of the user's items after the loadedCount already shown.
 */
class LoadItemsOnSubscribe implements Observable.OnSubscribe<List<ExpenseItem2>>
{
    final AllActivity activity;

    LoadItemsOnSubscribe(AllActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<ExpenseItem2>> subscriber)
    {
        List<ReportItem> all = activity.dataManager.getConsumedItems(activity.preferenceHelper.getCurrentUserId());
        List<ExpenseItem2> page = new ArrayList<>();
        // Both bounds are clamped to the list size: with 45 items and loadedCount 40 the page
        // holds 5, and at 45 or more it is empty.
        for (ReportItem item : all.subList(Math.min(activity.loadedCount, all.size()), Math.min(activity.loadedCount + 20, all.size())))
            page.add(new ExpenseItem2(item));
        subscriber.onNext(page);
        subscriber.onCompleted();
    }
}
