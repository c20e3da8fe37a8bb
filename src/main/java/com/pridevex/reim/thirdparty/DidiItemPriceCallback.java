/*
 * Applies a coupon-info reply to one expense. On success it sets the amount and city, records the
 * amount in the activity's expenseInfoMap so a later list reload can reapply it, and posts a
 * redraw. A login-required reply asks the activity once more with retry off, so a second failure
 * ends there.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.CouponInfo;
import app.http.ResponseCallback;

import classes.model.DidiExpense;

class DidiItemPriceCallback implements ResponseCallback
{
    final DidiExpenseActivity activity;
    final DidiExpense expense;
    final boolean retry;

    DidiItemPriceCallback(DidiExpenseActivity act, DidiExpense e, boolean r)
    {
        activity = act;
        expense = e;
        retry = r;
    }

    @Override
    public void onResult(Object result)
    {
        CouponInfo couponInfo = new CouponInfo(result);
        if (couponInfo.isOk())
        {
            expense.setAmount(couponInfo.getAmount());
            expense.setCityName(couponInfo.getCityName());
            activity.expenseInfoMap.put(expense.getId(), expense.getAmount());

            activity.runOnUiThread(new DidiItemNotifyRunnable(this));
        }
        else if (couponInfo.isLoginRequired() && retry)
        {
            activity.requestCouponInfo(expense, false);
        }
    }
}
