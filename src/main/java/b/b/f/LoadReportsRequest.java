package b.b.f;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * The reports waiting for the current user's approval, for the batch approval list (GET batch_reports).
 */
public class LoadReportsRequest extends ApiRequest
{
    public LoadReportsRequest()
    {
        appendPath("batch_reports");
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        get(callback);
    }
}
