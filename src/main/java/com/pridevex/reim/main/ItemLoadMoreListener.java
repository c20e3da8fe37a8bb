package com.pridevex.reim.main;

import classes.widget.XListView.XListView;

/**
 * Load-more on the reim tab's items: one page more of the stored items.
 */
class ItemLoadMoreListener implements XListView.XListViewListener {
    final ReimFragment fragment;

    ItemLoadMoreListener(ReimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        fragment.fetchItems(false, new ShowItemsCallback(fragment));
    }
}
