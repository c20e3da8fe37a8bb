/*
 * Adds no fields, and its onSuccess reads nothing from the reply.
 */
package app.api.result;

import app.http.ApiResponse;

/**
 * Void result is expected.
 */
public class VoidResult extends ApiResponse {

    public VoidResult(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
    }

}
