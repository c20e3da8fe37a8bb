/*
 * Flips the selected state of the default marker, which the save handler reads as the account's
 * default flag. It is attached only when source is 0.
 */
package com.pridevex.reim.bank;

import android.view.View;

class AddBankCardActivity$7
  implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardActivity$7(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.defaultImageView.setSelected(this.activity.defaultImageView.isSelected() ^ true);
  }
}
