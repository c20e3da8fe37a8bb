package com.pridevex.reim.bank;

/**
 * Saved: the edited card, with the id the server gave it, goes back under "account".
 */
class CreateAccountCallback extends AddBankCardCallback
{
    CreateAccountCallback(EditBankCardActivity activity)
    {
        super(activity, activity.account);
    }
}
