package network.request.download;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * download a category icon; the reply carries the image, base64-encoded
 */
public class DownloadIconRequest extends ApiRequest {

    public DownloadIconRequest(int iconId) {
        appendPath("icon");
        appendPath(iconId);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
