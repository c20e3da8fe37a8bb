/*
 * Builds a request that sends a new bank card to the bank path. Account, card number, bank name,
 * location and branch go in as form fields and the default flag as a plain parameter, and apply
 * sends it with post.
 */
package app.bank;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.BankCard;
import classes.utils.ValidationUtils;

/**
 * create a bank card request
 */
public class AddBankCardRequest extends ApiRequest {

    public AddBankCardRequest(BankCard model) {
        addFormParam("account", model.getAccount());
        addFormParam("cardno", model.getCardNo());
        addFormParam("bank_name", model.getBankName());
        addFormParam("bank_location", model.getBankLoc());
        addFormParam("branch", model.getSubbranch());
        addParam("default", ValidationUtils.toFlag(model.isDefault()));

        appendPath("bank");
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }

}
