package com.pridevex.reim.me;

/**
 * Sets BankActivity's toggle button to match whether its account is default.
 */
class BankCheckedRunnable
  implements Runnable
{
  final BankActivity activity;

  BankCheckedRunnable(BankActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.toggleButton.setChecked(this.activity.account.isDefault());
  }
}
