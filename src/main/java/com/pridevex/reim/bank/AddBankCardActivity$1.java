package com.pridevex.reim.bank;

import android.view.View;

/**
 * Back button handler: goBack hides the keyboard and finishes the activity.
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
    this.activity.goBack();
  }
}
