package com.pridevex.reim.bank;

import android.view.View;

/**
 * Back button handler. It only hides the keyboard and does not finish the activity.
 */
class AddBankCardActivity$1
  implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardActivity$1(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.hideKeyboard();
  }
}
