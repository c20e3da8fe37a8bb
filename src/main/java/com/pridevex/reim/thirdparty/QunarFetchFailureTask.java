/*
 * Runs on the UI thread after a failed order fetch. It closes the loading dialog, shows the error
 * for the fragment's type, and resets that type's page in userCache to 0. It then saves the cache
 * and refreshes.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class QunarFetchFailureTask implements Runnable {
  final QunarFetchCallback owner;

  QunarFetchFailureTask(QunarFetchCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    // Type 0 resets the hotel page, type 1 the flight page and type 2 the train page. Any other
    // type shows no toast and resets no page, but still saves and refreshes.
    switch (owner.fragment.type) {
      case 0:
        UiUtils.showToast(owner.fragment.getActivity(), R.string.error_get_hotel_order);
        owner.fragment.userCache.setHotelPage(0);
        break;
      case 1:
        UiUtils.showToast(owner.fragment.getActivity(), R.string.error_get_flight_order);
        owner.fragment.userCache.setFlightPage(0);
        break;
      case 2:
        UiUtils.showToast(owner.fragment.getActivity(), R.string.error_get_train_order);
        owner.fragment.userCache.setTrainPage(0);
        break;
    }
    // save runs after the page reset so that the zeroed page is what gets stored.
    owner.fragment.userCache.save();
    owner.fragment.refresh();
  }
}
