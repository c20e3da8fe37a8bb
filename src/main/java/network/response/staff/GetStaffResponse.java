/*
 * onSuccess builds the User from data.member, tagged with the session's current group id, and
 * builds a BankAccount only when data.account is present; the getters return both.
 */
package network.response.staff;

import app.http.ApiResponse;

import classes.model.BankAccount;
import classes.model.User;
import classes.utils.AppSession;

/**
 * The reply to GetStaffRequest: data.member, and data.account when the member has a bank account.
 */
public class GetStaffResponse extends ApiResponse
{
    private User user;
    private BankAccount bankAccount;

    public GetStaffResponse(Object object)
    {
        super(object);
    }

    @Override
    protected void onSuccess()
    {
        user = new User(getData().getJSONObject("member"), AppSession.getInstance().getCurrentGroupID());
        // Without an account object bankAccount stays null, so callers must check getBankAccount
        // for null before using it.
        if (getData().getJSONObject("account") != null)
        {
            bankAccount = new BankAccount(getData().getJSONObject("account"));
        }
    }

    public User getUser()
    {
        return user;
    }

    public BankAccount getBankAccount()
    {
        return bankAccount;
    }
}
