package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Has the server make an item of a Shenzhou ride (ImportShenzhouExpenseResponse).
 */
public class ImportShenzhouExpenseRequest extends ApiRequest {

    public ImportShenzhouExpenseRequest(int orderId, int sourceType) {
        appendPath("shenzhou/import");
        addFormParam("order_id", orderId);
        addFormParam("source_type", sourceType);
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
