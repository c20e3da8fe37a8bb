package com.pridevex.reim.item;

import classes.model.ExpenseItem2;

import java.util.List;

import rx.functions.Action1;

/**
 * Adds a loaded page to the list on the main thread and redraws it.
 */
class ItemsLoadedAction implements Action1<List<ExpenseItem2>>
{
    final AllActivity activity;

    ItemsLoadedAction(AllActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(List<ExpenseItem2> page)
    {
        activity.items.addAll(page);
        activity.loadedCount += page.size();
        activity.itemListView.stopLoadMore();
        activity.refreshList();
    }
}
