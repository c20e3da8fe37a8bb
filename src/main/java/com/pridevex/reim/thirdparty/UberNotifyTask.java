/*
 * Runs on the UI thread to make UberExpenseActivity's adapter redraw after a description was set.
 */
package com.pridevex.reim.thirdparty;

class UberNotifyTask implements Runnable {
	final UberDescriptionCallback callback;

  UberNotifyTask(UberDescriptionCallback callback) {
		this.callback = callback;
	}

  @Override
  public void run() {
		callback.activity.adapter.notifyDataSetChanged();
	}
}
