/*
 * Accepts an order response and keeps no fields from its data.
 */
package app.exchange;

import app.http.ApiResponse;

public class EmptyOrderResponse extends ApiResponse {

    public EmptyOrderResponse(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        // Do nothing
    }
}
