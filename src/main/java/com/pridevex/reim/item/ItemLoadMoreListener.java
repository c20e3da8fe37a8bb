package com.pridevex.reim.item;

import classes.widget.OnPanelActionListener;

/**
 * A load-more on the all-items list loads the next page; the list has no pull refresh.
 */
class ItemLoadMoreListener implements OnPanelActionListener
{
    final AllActivity activity;

    ItemLoadMoreListener(AllActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        activity.loadItems();
    }

    @Override
    public void onCancel()
    {
    }
}
