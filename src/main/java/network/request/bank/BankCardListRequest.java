package network.request.bank;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * The signed-in user's bank cards (GET bank).
 */
public class BankCardListRequest extends ApiRequest
{
    public BankCardListRequest()
    {
        appendPath("bank");
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        get(callback);
    }
}
