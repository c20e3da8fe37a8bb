/*
 * Posted to the UI thread when the company-list request fails; it only dismisses the loading
 * dialog and shows no error.
 */
package com.pridevex.reim.guide;

import classes.widget.LoadingDialog;

class CompanyListFailTask implements Runnable
{
    final CompanyListCallback callback;
    
    CompanyListFailTask(CompanyListCallback _back)
    {
        callback = _back;
    }
    
    public void run()
    {
        LoadingDialog.dismiss();
    }
}
