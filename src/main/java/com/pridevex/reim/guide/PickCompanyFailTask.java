/*
 * Posted to the UI thread when picking a company fails; it closes the loading dialog and shows the
 * pick-failure message together with the error text from the response.
 */
package com.pridevex.reim.guide;

import app.response.user.PickCompanyResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class PickCompanyFailTask implements Runnable
{
    final PickCompanyCallback2 callback;
    final PickCompanyResponse  result;
    
    PickCompanyFailTask(PickCompanyCallback2 _back, PickCompanyResponse _result)
    {
        callback = _back;
        result = _result;
    }
    
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToastWithMessage(callback.activity,
                R.string.failed_to_pick_company,
                result.getErrorMessage());
    }
}
