/*
 * Handles load-more for QunarFragment's list. onConfirm loads the next page, and onCancel does
 * nothing.
 */
package com.pridevex.reim.thirdparty;

import classes.widget.OnPanelActionListener;

class QunarRefreshListener implements OnPanelActionListener {
  final QunarFragment fragment;

  QunarRefreshListener(QunarFragment owner) {
    fragment = owner;
  }

  @Override
  public void onCancel() {}

  @Override
  public void onConfirm() {
    // A page loads only while currentPage is below pageCount. For example, 2 of 3 moves to 3 and
    // loads, while 3 of 3 loads nothing. Both cases still end the load-more indicator and update
    // the footer hint.
    if (fragment.currentPage < fragment.pageCount) {
      fragment.currentPage++;
      fragment.loadExpenses(false);
      fragment.adapter.setExpenses(fragment.expenses);
      fragment.adapter.notifyDataSetChanged();
    }
    fragment.expenseListView.onLoadMoreComplete();
    fragment.updateFooterHint();
  }
}
