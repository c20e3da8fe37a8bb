/*
 * Opens the account type picker; the chosen type comes back to the activity through
 * onTypeSelected.
 */
package com.pridevex.reim.bank;

import android.view.View;

class AddBankCardActivity$5
  implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardActivity$5(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showTypePicker();
  }
}
