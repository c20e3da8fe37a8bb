package network.response.bank;

import app.http.ApiResponse;

/**
 * The reply to AddBankCardRequest: the new card's id.
 */
public class AddBankCardResponse extends ApiResponse
{
    private int id;

    public AddBankCardResponse(Object object)
    {
        super(object);
    }

    @Override
    protected void onSuccess()
    {
        id = getData().getIntValue("id");
    }

    public int getID()
    {
        return id;
    }
}
