package com.pridevex.reim.item;

import app.http.ResponseCallback;
import app.exchange.OrderDetail;

class ItemUpdateCallback implements ResponseCallback
{
    final ShowItemActivity activity;

    final int position;

    ItemUpdateCallback(ShowItemActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    /**
     * On success the local copy is replaced and then re-read by position before views update. A
     * deleted item goes to handleDeletedItem instead.
     */
    @Override
    public void onResult(Object response)
    {
        final OrderDetail detail = new OrderDetail(response);
        if (detail.isSuccess())
        {
            if (!detail.getDetail().isDeleted())
            {
                // the server's copy has no local id: it is stored over the item of its server id
                activity.dbManager.saveItem(detail.getDetail());
                // Re-read from the database so activity.item holds what saveItem stored.
                activity.item = activity.dbManager.getItem(position);
                activity.updateItemInfo();
                activity.updateAttachments();
                ShowItemActivity.refreshItem(activity, position);
                activity.runOnUiThread(new ItemUpdateRefreshRunnable(this));
            }
            else
                activity.handleDeletedItem();
        }
        else
            activity.runOnUiThread(new ItemUpdateErrorRunnable(this, detail));
    }
}
