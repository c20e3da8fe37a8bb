/*
 * Opens PickBankActivity with the current bank name under the "bank" extra and request code 22.
 * onActivityResult reads the chosen name back under that same code and key.
 */
package com.pridevex.reim.bank;

import android.content.Intent;
import android.view.View;

import classes.utils.ToastUtils;

class AddBankCardActivity$4
  implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardActivity$4(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getActivity(), PickBankActivity.class);
    intent.putExtra("bank", this.activity.account.getBankName());
    ToastUtils.startActivityForResult(this.activity.getActivity(), intent, 22);
  }
}
