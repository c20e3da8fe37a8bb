/*
 * Handles the reply to changing an existing report item the same way as item creation, but parses
 * a RateQuote and stores the item through updateItem instead of saveNewItem. Every reply is
 * counted through PendingTracker.itemDone.
 */
package app.http;

import app.exchange.RateQuote;

import classes.model.ReportItem;

import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.Logger;

final class ModifyItemHandler implements ResponseCallback {

    final ReportItem item;
    final EventListener callback;

    ModifyItemHandler(ReportItem model, EventListener cb) {
        item = model;
        callback = cb;
    }

    @Override
    public void onResult(Object response) {
        RateQuote result = new RateQuote(response);
        if (result.isSuccess()) {
            Logger.log("modify item：local id " + item.getLocalId() + " *Succeed*");

            item.setRate(result.getRate());

            // Creation time is set to now on a modify as well, and update time comes from the
            // local modified time.
            item.setCreatedAt(DateUtils.now());
            item.setUpdatedAt(item.getModifiedTime());
            item.setItemId(result.getItemId());

            DataManager manager = DataManager.getInstance();
            manager.updateItem(item);
        } else {
            Logger.log("modify item：local id " + item.getLocalId() + " *Failed*");
        }

        if (PendingTracker.itemDone()) {
            PendingTracker.onItemsDone(callback);
        }
    }
}
