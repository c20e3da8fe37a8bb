package com.pridevex.reim.main;

import classes.model.ExpenseItem2;

import java.util.List;

import rx.Subscriber;

/**
 * Puts the loaded items in the list the adapter holds, on the main thread, and hands them on.
 */
class LoadItemsSubscriber extends Subscriber<List<ExpenseItem2>> {
    final ReimFragment fragment;
    final DataCallback<ExpenseItem2> callback;

    LoadItemsSubscriber(ReimFragment fragment, DataCallback<ExpenseItem2> callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onNext(List<ExpenseItem2> items) {
        fragment.items.clear();
        fragment.items.addAll(items);
        fragment.currentItemCount = items.size();
        callback.onLoaded(fragment.items);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
