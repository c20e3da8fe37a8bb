/*
 * UI-thread handling of a failed join request, chosen by result code after the loading dialog is
 * closed. Code -39 asks the activity for a join confirmation. Code -37 in the guide flow opens
 * JoinedActivity for the chosen company. Any other case shows the fail message with the server's
 * error text.
 */
package com.pridevex.reim.guide;

import android.content.Intent;

import app.response.user.JoinCompanyResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class JoinCompanyFailTask implements Runnable
{
    final JoinCompanyCallback2 callback;
    final JoinCompanyResponse  result;
    
    JoinCompanyFailTask(JoinCompanyCallback2 _back, JoinCompanyResponse _result)
    {
        callback = _back;
        result = _result;
    }
    
    public void run()
    {
        LoadingDialog.dismiss();
        // -39 and -37 are result codes sent by the server
        if (result.getCode() == -39)
        {
            callback.activity.showJoinConfirm();
        }
        else if (result.getCode() == -37
                && callback.activity.fromGuide)
        {
            // Reached only for -37 within the guide flow; -37 outside it falls through to the
            // error toast. chosenCompany must still be set here.
            Intent intent = new Intent(callback.activity, JoinedActivity.class);
            intent.putExtra("companyName", callback.activity.chosenCompany.getName());
            UiUtils.startActivity(callback.activity, intent);
        }
        else
            UiUtils.showToastWithMessage(callback.activity,
                    R.string.failed_to_join_company,
                    result.getErrorMessage());
    }
}
