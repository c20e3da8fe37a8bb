/*
 * Registers the session token on the "notification/register" path, with a fixed type of 0, and
 * sends the request with post.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.AppSession;

public class NotificationRegisterRequest extends ApiRequest{

    public NotificationRegisterRequest(){
        addFormParam("type", 0);
        // The token is read from the AppSession singleton once, when the request is built, so a
        // later change to the session does not reach this request.
        addFormParam("token", AppSession.getInstance().getToken());
        appendPath("notification/register");
    }

    @Override
    public void apply(ResponseCallback callback){
        post(callback);
    }
}
