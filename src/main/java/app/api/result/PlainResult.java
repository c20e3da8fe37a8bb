package app.api.result;

import app.http.ApiResponse;

/**
 * A class for straight-forward API results which do not require any data
 * processing or returned data interpretation.
 */
public class PlainResult extends ApiResponse {

    public PlainResult(Object data) {
        super(data);
    }

    /**
     * There is nothing to extract, so success needs no handling of the data.
     */
    @Override
    protected void onSuccess() {
    }

}
