/*
 * Handles the reply to creating one report item. On success it stores the returned rate and server
 * item id, sets creation time to now and update time to the item's modified time, then saves it as
 * a new item. Every reply, failed or not, is counted by PendingTracker.itemDone.
 */
package app.http;

import app.exchange.RateResult;

import classes.model.ReportItem;

import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.Logger;

final class CreateItemHandler implements ResponseCallback {

    final ReportItem item;
    final EventListener callback;

    CreateItemHandler(ReportItem model, EventListener cb) {
        item = model;
        callback = cb;
    }

    @Override
    public void onResult(Object response) {
        RateResult result = new RateResult(response);
        if (result.isSuccess()) {
            Logger.log("create item：local id " + item.getLocalId() + " *Succeed*");

            item.setRate(result.getRate());
            item.setCreatedAt(DateUtils.now());
            item.setUpdatedAt(item.getModifiedTime());
            item.setItemId(result.getItemId());

            DataManager manager = DataManager.getInstance();
            manager.saveNewItem(item);
        } else {
            Logger.log("create item：local id " + item.getLocalId() + " *Failed*");
        }

        // onItemsDone runs with the listener only when itemDone reports that the last item has
        // finished.
        if (PendingTracker.itemDone()) {
            PendingTracker.onItemsDone(callback);
        }
    }
}
