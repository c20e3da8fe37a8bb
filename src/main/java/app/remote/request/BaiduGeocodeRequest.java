/*
 * Sends a batch of points to the map service's geoconv endpoint in one GET and asks for a JSON
 * reply.
 */
package app.remote.request;

import android.text.TextUtils;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import java.util.List;

/**
 * Converts GPS points ("latitude,longitude", joined by ";") to the map's coordinates (GeoLocation).
 */
public class BaiduGeocodeRequest extends ApiRequest {

    public BaiduGeocodeRequest(List<String> points) {
        setUrl("https://api.map.baidu.example/baidu/geoconv");
        // Points are joined with semicolons, so ["1,2","3,4"] becomes "1,2;3,4", and an empty list
        // gives an empty coords value.
        addFormParam("coords", TextUtils.join(";", points));
        addFormParam("output", "json");
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
