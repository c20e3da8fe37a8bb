package com.pridevex.reim.main;

import classes.model.ExpenseItem2;
import classes.utils.ReimApplication;

import java.util.List;

/**
 * Shows freshly loaded items (a first page or one more) and ends a load-more.
 */
class ShowItemsCallback implements DataCallback<ExpenseItem2> {
    final ReimFragment fragment;

    ShowItemsCallback(ReimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<ExpenseItem2> data) {
        ReimApplication.setNeedToRefreshItems(false);
        fragment.itemListView.stopLoadMore();
        fragment.showItems();
    }
}
