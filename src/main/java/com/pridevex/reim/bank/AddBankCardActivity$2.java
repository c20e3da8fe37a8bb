/*
 * Save handler for the bank card form. It first copies the form into the activity's account, then
 * runs its checks in a fixed order and stops at the first failure with a toast. Only an account
 * that passes every check is either returned to the caller or sent to the server.
 */
package com.pridevex.reim.bank;

import android.content.Intent;
import android.view.View;
import com.pridevex.reim.R;

import classes.utils.MoneyUtils;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;

class AddBankCardActivity$2
  implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardActivity$2(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The fields are copied before validation, so the account keeps the typed values even when a
    // check fails. The default flag comes from the selection state that the default toggle flips.
    this.activity.account.setName(this.activity.nameEditText.getText().toString());
    this.activity.account.setNumber(this.activity.numberEditText.getText().toString());
    this.activity.account.setSubbranch(this.activity.subbranchEditText.getText().toString());
    this.activity.account.setDefault(this.activity.defaultImageView.isSelected());
    // Network is checked before any field, so an offline user sees only this error even when
    // fields are empty. For example, online with an empty name, the name toast shows, focus moves
    // to the name field, and the number is not checked.
    if (!NetworkUtils.isNetworkAvailable())
    {
      ToastUtils.showToast(this.activity.getActivity(), R.string.error_save_network_unavailable);
    }
    else if (this.activity.account.getName().isEmpty())
    {
      ToastUtils.showToast(this.activity.getActivity(), R.string.error_input_bank_account_name);
      ToastUtils.focusView(this.activity.getActivity(), this.activity.nameEditText);
    }
    else if (this.activity.account.getNumber().isEmpty())
    {
      ToastUtils.showToast(this.activity.getActivity(), R.string.error_input_bank_account_number);
      ToastUtils.focusView(this.activity.getActivity(), this.activity.numberEditText);
    }
    else if (!MoneyUtils.isValidCardNumber(this.activity.account.getNumber()))
    {
      ToastUtils.showToast(this.activity.getActivity(), R.string.error_wrong_bank_account_number);
      ToastUtils.focusView(this.activity.getActivity(), this.activity.numberEditText);
    }
    else if (this.activity.account.getBankName().isEmpty())
    {
      ToastUtils.showToast(this.activity.getActivity(), R.string.error_pick_bank);
    }
    else if (this.activity.account.getType() == -1)
    {
      // A type of -1 counts as no account type picked; onTypeSelected replaces it with the chosen
      // index.
      ToastUtils.showToast(this.activity.getActivity(), R.string.error_pick_bank_account_type);
    }
    else if (this.activity.source == 7)
    {
      // With source 7 nothing is saved here. The account goes back to the caller under the extra
      // "account", and the activity finishes with that result.
      Intent intent = new Intent();
      intent.putExtra("account", this.activity.account);
      ToastUtils.finishWithResult(this.activity.getActivity(), intent);
    }
    else
    {
      // Any other source saves through the server request in addBankCard.
      this.activity.addBankCard();
    }
  }
}
