/*
 * Click listener for the verify button. It hides the keyboard and checks the network, then the
 * typed phone number. Only when every check passes does it ask the activity to send a verification
 * code to the formatted number. A failed check shows a toast, and an empty or badly formatted
 * number also reopens the keyboard on the number field.
 */
package com.pridevex.reim.me;

import android.view.View;
import com.pridevex.reim.R;

import classes.utils.ActivityNavigator;
import classes.utils.FormatUtils;
import classes.utils.NetworkUtils;

class BindDidiActivity$2 implements View.OnClickListener
{
  final BindDidiActivity activity;

  BindDidiActivity$2(BindDidiActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.hideKeyboard();
    String account = this.activity.didiIdInput.getText().toString();
    // The network is checked first, so an offline user sees the network toast even when the field
    // is empty.
    if (!NetworkUtils.isNetworkConnected())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_request_network_unavailable);
    }
    else if (account.isEmpty())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_phone_empty);
      ActivityNavigator.showSoftKeyboard(this.activity, this.activity.didiIdInput);
    }
    else if (!FormatUtils.isPhone(account))
    {
      ActivityNavigator.showToast(this.activity, R.string.error_phone_wrong_format);
      ActivityNavigator.showSoftKeyboard(this.activity, this.activity.didiIdInput);
    }
    else
    {
      this.activity.requestVerifyCode(FormatUtils.formatPhone(account));
    }
  }
}
