/*
 * Click listener for the submit button. It checks the network, the phone number and the code in
 * that order and shows a toast for the first failure. Otherwise it passes the formatted number and
 * the code as typed to the activity's bind step.
 */
package com.pridevex.reim.me;

import android.view.View;
import com.pridevex.reim.R;

import classes.utils.ActivityNavigator;
import classes.utils.FormatUtils;
import classes.utils.NetworkUtils;

class BindDidiActivity$3 implements View.OnClickListener
{
  final BindDidiActivity activity;

  BindDidiActivity$3(BindDidiActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.hideKeyboard();
    String account = this.activity.didiIdInput.getText().toString();
    String code = this.activity.codeInput.getText().toString();
    if (!NetworkUtils.isNetworkConnected())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_bind_network_unavailable);
    }
    else if (account.isEmpty())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_phone_empty);
    }
    else if (!FormatUtils.isPhone(account))
    {
      ActivityNavigator.showToast(this.activity, R.string.error_phone_wrong_format);
    }
    else if (code.isEmpty())
    {
      // Only an empty code moves the keyboard, onto the code field; phone errors here leave the
      // focus where it was.
      ActivityNavigator.showToast(this.activity, com.pridevex.reim.R.string.error_code_empty);
      ActivityNavigator.showSoftKeyboard(this.activity, this.activity.codeInput);
    }
    else
    {
      // The formatPhone result is passed here, matching the number the code was sent to.
      this.activity.bindDidi(FormatUtils.formatPhone(account), code);
    }
  }
}
