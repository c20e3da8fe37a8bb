/*
 * Opens the location picker; the choice comes back to the activity through onLocationSelected.
 */
package com.pridevex.reim.bank;

import android.view.View;

class AddBankCardActivity$6
  implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardActivity$6(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showLocationPicker();
  }
}
