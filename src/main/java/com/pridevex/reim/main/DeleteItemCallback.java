package com.pridevex.reim.main;

import app.exchange.OrderIdHolder;
import classes.model.ExpenseItem2;
import classes.utils.ToastUtils;
import network.AbstractCallback;

/**
 * The server's answer to the reim tab's item delete: on success the item goes locally too.
 */
class DeleteItemCallback extends AbstractCallback<OrderIdHolder> {
    final ReimFragment fragment;
    final ExpenseItem2 item;

    DeleteItemCallback(ReimFragment fragment, ExpenseItem2 item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSuccess(OrderIdHolder response) {
        if (response.isSuccess()) {
            fragment.handleItemResult(item);
        } else {
            fragment.getBaseActivity().dismissProgressDialog();
            ToastUtils.showToast(fragment.getBaseActivity(), response.getErrorMessage());
        }
    }
}
