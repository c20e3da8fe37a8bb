/*
 * Targets the "common/0" path with no form fields and fetches it with get.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to get common data
 */
public class CommonRequest extends ApiRequest{

    public CommonRequest(){
        // No other request in these files calls the two-int superclass constructor.
        super(10, 20);
        appendPath("common/0");
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
