package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Businesses of the map service: those near a point, or those of a city matching a keyword.
 */
public class DianpingBusinessRequest extends ApiRequest
{
    public DianpingBusinessRequest(double latitude, double longitude)
    {
        setUrl("https://api.dianping.com/v1/business/find_businesses");
        addFormParam("latitude", Double.toString(latitude));
        addFormParam("longitude", Double.toString(longitude));
    }

    public DianpingBusinessRequest(String city, String keyword)
    {
        setUrl("https://api.dianping.com/v1/business/find_businesses");
        addFormParam("city", city);
        addFormParam("keyword", keyword);
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        get(callback);
    }
}
