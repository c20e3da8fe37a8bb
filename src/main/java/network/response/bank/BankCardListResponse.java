/*
 * On success, each entry of data.banks becomes a BankAccount, and getBankAccounts returns the list
 * of them.
 */
package network.response.bank;

import app.http.ApiResponse;

import classes.model.BankAccount;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to BankCardListRequest: data.banks, the user's cards.
 */
public class BankCardListResponse extends ApiResponse
{
    private List<BankAccount> accounts;

    public BankCardListResponse(Object object)
    {
        super(object);
    }

    @Override
    protected void onSuccess()
    {
        // The list is made before reading, so a reply without a banks array gives an empty list;
        // getBankAccounts returns null only if onSuccess never ran.
        accounts = new ArrayList<>();
        JSONArray banks = getData().getJSONArray("banks");
        for (int i = 0; banks != null && i < banks.size(); i++)
        {
            accounts.add(new BankAccount(banks.getJSONObject(i)));
        }
    }

    public List<BankAccount> getBankAccounts()
    {
        return accounts;
    }
}
