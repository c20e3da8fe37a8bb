/*
 * Wraps a response in ApiResponse and does nothing on success.
 */
package app.booking.parse;

import app.http.ApiResponse;

public class NoopLoader extends ApiResponse {

    public NoopLoader(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {

    }
}
