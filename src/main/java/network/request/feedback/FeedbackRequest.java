package network.request.feedback;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Sends the user's feedback, a contact and the device facts (POST feedback).
 */
public class FeedbackRequest extends ApiRequest
{
    public FeedbackRequest(String content, String contact, String clientInfo)
    {
        addFormParam("content", content);
        addFormParam("contact", contact);
        addFormParam("client_info", clientInfo);
        appendPath("feedback");
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        post(callback);
    }
}
