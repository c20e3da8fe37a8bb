/*
 * Addresses one card by id at the path bank/<id>, for example bank/42, and apply sends it with
 * delete and no parameters.
 */
package app.bank;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * delete bank card request
 */

public class DeleteBankRequest extends ApiRequest {

    public DeleteBankRequest(int id) {
        appendPath("bank");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        delete(callback);
    }

}
