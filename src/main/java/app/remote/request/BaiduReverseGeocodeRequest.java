package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * The address of a point, its city among it (CityResult).
 */
public class BaiduReverseGeocodeRequest extends ApiRequest {

    public BaiduReverseGeocodeRequest(double latitude, double longitude) {
        setUrl("https://api.map.baidu.example/baidu/geocoder");
        addFormParam("location", latitude + "," + longitude);
        addFormParam("output", "json");
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
