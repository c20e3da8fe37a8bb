/*
 * UI-thread handling of a successful join, after the loading dialog is closed. In the guide flow
 * it opens JoinedActivity with the chosen company's name. Otherwise it sets the current user's
 * company name, stores the user through DataManager, shows a toast and goes back.
 */
package com.pridevex.reim.guide;

import android.content.Intent;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class JoinCompanySuccessTask implements Runnable
{
    final JoinCompanyCallback2 callback;
    
    JoinCompanySuccessTask(JoinCompanyCallback2 _back)
    {
        callback = _back;
    }
    
    public void run()
    {
        LoadingDialog.dismiss();
        if (callback.activity.fromGuide)
        {
            Intent intent = new Intent(callback.activity, JoinedActivity.class);
            // chosenCompany must still be set when this runs, because both branches read its name.
            intent.putExtra("companyName", callback.activity.chosenCompany.getName());
            UiUtils.startActivity(callback.activity, intent);
        }
        else
        {
            User user = AppSession.getInstance().getCurrentUser();
            user.setCompanyName(callback.activity.chosenCompany.getName());
            DataManager.getInstance().updateUser(user);
            UiUtils.showToast(callback.activity, R.string.succeed_in_joining_company);
            UiUtils.goBack(callback.activity);
        }
    }
}
