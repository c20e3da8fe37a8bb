/*
 * Applies a fee-quote reply to one expense. On success it sets the price and city name, stores an
 * entry in the activity's expenseInfoMap and posts DidiItemRefreshRunnable to redraw. A
 * login-required reply triggers one more requestFeeQuote with retry false, so a repeated failure
 * stops.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.FeeQuoteLegacy;
import app.http.ResponseCallback;

import classes.model.DidiExpense;

class DidiItemRefreshCallback implements ResponseCallback
{
    final DidiExpenseActivity activity;
    final DidiExpense expense;
    final boolean retry;

    DidiItemRefreshCallback(DidiExpenseActivity act, DidiExpense e, boolean r)
    {
        activity = act;
        expense = e;
        retry = r;
    }

    @Override
    public void onResult(Object result)
    {
        FeeQuoteLegacy feeQuote = new FeeQuoteLegacy(result);
        if (feeQuote.isOk())
        {
            expense.setAmount(feeQuote.getPrice());
            expense.setCityName(feeQuote.getCityName());
            activity.expenseInfoMap.put(expense.getId(), expense.getCityName());
            activity.runOnUiThread(new DidiItemRefreshRunnable(this));
        }
        else if (feeQuote.isLoginRequired() && retry)
        {
            activity.requestFeeQuote(expense, false);
        }
    }
}
