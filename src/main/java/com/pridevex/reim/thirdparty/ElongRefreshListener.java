/*
 * Handles the panel actions of ElongFragment's list. onCancel reloads the expenses when the
 * network is up, and onConfirm does nothing.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.OnPanelActionListener;

class ElongRefreshListener implements OnPanelActionListener {
  final ElongFragment fragment;

  ElongRefreshListener(ElongFragment owner) {
		fragment = owner;
	}

  @Override
  public void onCancel() {
		if (NetworkUtils.isNetworkAvailable()) {
			fragment.fetchExpenses();
		} else {
			UiUtils.showToast(fragment.getActivity(), R.string.error_push_no_network);
			// With no network no load is started, so the refresh indicator is ended here.
			// Otherwise the list would stay in its refreshing state.
			fragment.expenseListView.onRefreshComplete();
		}
	}

	@Override
	public void onConfirm() {}
}
