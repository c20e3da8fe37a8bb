/*
 * Targets the "currency" path with no form fields and fetches it with get.
 */
package app.request.item;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Get currency list
 */
public class CurrencyRequest extends ApiRequest {

    public CurrencyRequest(){
        appendPath("currency");
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
