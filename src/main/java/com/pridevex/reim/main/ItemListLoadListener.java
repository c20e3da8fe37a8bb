/*
 * Handles the item list panel's two actions. onCancel starts a PendingTracker sync when the
 * tracker is idle, or posts an error runnable to the UI thread when it is busy. onConfirm loads
 * the next page into the fragment's adapter.
 */
package com.pridevex.reim.main;

import app.http.PendingTracker;

import classes.widget.OnPanelActionListener;

class ItemListLoadListener
        implements OnPanelActionListener
{
    final ItemFragment fragment;

    ItemListLoadListener(ItemFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCancel()
    {
        if (PendingTracker.isIdle())
        {
            PendingTracker.syncing = true;
            PendingTracker.addSyncListener(new ItemSyncCallback(this));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new ItemSyncErrorRunnable(this));
        }
    }

    @Override
    public void onConfirm()
    {
        if (fragment.currentPage < fragment.pageCount)
        {
            fragment.currentPage++;
            fragment.loadItemList(false);
            fragment.adapter.setItems(fragment.items);
            fragment.adapter.notifyDataSetChanged();
        }
        // This runs even when no page is left, so the load-more state always ends.
        fragment.itemListView.stopLoadMore();
        fragment.updateFooterHint();
    }
}
