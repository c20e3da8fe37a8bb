package network.request.staff;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.BankAccount;
import classes.model.User;

/**
 * An admin adds a member to the company (POST users): name, phone, email, manager, and a bank
 * account when one was filled in.
 */
public class AddStaffRequest extends ApiRequest
{
    public AddStaffRequest(User staff, BankAccount account)
    {
        addFormParam("nickname", staff.getNickname());
        addFormParam("phone", staff.getPhone());
        addFormParam("email", staff.getEmail());
        addFormParam("manager_id", staff.getManagerID());
        if (account != null)
        {
            addFormParam("account", account.getName());
            addFormParam("cardno", account.getNumber());
            addFormParam("bank_name", account.getBankName());
            addFormParam("bank_location", account.getLocation());
            addFormParam("branch", account.getSubbranch());
        }
        appendPath("users");
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        post(callback);
    }
}
