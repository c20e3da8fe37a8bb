package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * One page of the signed-in Uber client's trips (TripListParser), from the given offset.
 */
public class UberSupportTripsRequest extends ApiRequest {

    public UberSupportTripsRequest(String token, String uuid, int offset) {
        setUrl("https://cn.uber.example/uber/trips");
        addFormParam("token", token);
        addFormParam("uuid", uuid);
        addFormParam("offset", offset);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
