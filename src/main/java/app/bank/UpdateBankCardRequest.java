/*
 * Carries the same card fields as the add request, but addresses an existing card by its id and
 * sends them with putMultipart instead of post.
 */
package app.bank;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.BankCard;
import classes.utils.ValidationUtils;

/**
 * update bank card information request
 */
public class UpdateBankCardRequest extends ApiRequest {

    public UpdateBankCardRequest(BankCard model) {

        addFormParam("account", model.getAccount());
        addFormParam("cardno", model.getCardNo());
        addFormParam("bank_name", model.getBankName());
        addFormParam("bank_location", model.getBankLoc());
        addFormParam("branch", model.getSubbranch());
        addParam("default", ValidationUtils.toFlag(model.isDefault()));

        appendPath("bank");
        // Appended after the bank segment, so card id 42 gives the path bank/42.
        appendPath(model.getId());
    }

    @Override
    public void apply(ResponseCallback callback) {
        putMultipart(callback);
    }

}
