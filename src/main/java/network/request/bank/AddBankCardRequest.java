package network.request.bank;

import classes.model.BankAccount;

/**
 * app.bank.AddBankCardRequest for a given member's account: the member's id goes as "uid" (an
 * admin adding a staff member's card).
 */
public class AddBankCardRequest extends app.bank.AddBankCardRequest
{
    public AddBankCardRequest(BankAccount account, int userId)
    {
        super(account);
        addFormParam("uid", userId);
    }
}
