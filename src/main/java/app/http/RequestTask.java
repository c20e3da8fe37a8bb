/*
 * Runs one prepared request on a worker thread. It adds the auth and extra headers, sends the
 * request with the owning ApiRequest's client, and turns the outcome into a string for the
 * callback. A failure of any kind is reported to the analytics service with device and request
 * details before the callback fires.
 */
package app.http;

import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;

import com.umeng.analytics.MobclickAgent;

import java.net.URI;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;

class RequestTask implements Runnable {

    final ApiRequest owner;
    final HttpUriRequest request;
    final ResponseCallback callback;

    RequestTask(ApiRequest owner, HttpUriRequest request, ResponseCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    /**
     * 执行HTTP异步请求的主逻辑, 并将某些数据通过AnalyticsAgent埋点
     *
     */
    @Override
    public void run() {
        String result = "";
        HashMap<String, String> appContext = new HashMap<>();
        boolean success = false;
        try {
            AppSession appSession = AppSession.getInstance();
            // Every request carries the session token as a bearer token and asks for gzip, which
            // HttpUtil.readStream decodes.
            request.addHeader("Authorization", "Bearer " + appSession.getToken());
            request.addHeader("Accept-Encoding", "gzip");

            if (appSession.isWingman()) {
                request.addHeader("X-Wingman", Integer.toString(appSession.getUserId()));
            }
            // The owner's params list is sent as headers, after the fixed ones.
            for (NameValuePair pair : owner.params) {
                request.addHeader(pair.getName(), pair.getValue());
            }

            // The override rewrite is applied at send time to the URI already built. The url
            // reported in analytics below stays unrewritten.
            if (ServerEnvironment.getOverride() != null) {
                ((HttpRequestBase) request).setURI(URI.create(ServerEnvironment.rewrite(request.getURI().toString())));
            }
            HttpResponse response = owner.client.execute(request);
            // Only status 200 counts as success. Any other status passes the bare reason phrase to
            // the callback, which ApiResponse cannot parse and reports as code -1. Consuming the
            // entity releases the connection.
            if (response.getStatusLine().getStatusCode() == 200) {
                result = HttpUtil.readStream(response.getEntity().getContent());
                success = true;
            } else {
                result = response.getStatusLine().getReasonPhrase();
                appContext.put("Error", result);
                if (response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
            }

        } catch (ConnectTimeoutException timeout) {
            // A connection timeout gets the timeout message; every other exception gets the
            // generic network message.
            result = owner.errorResponse(true);
            appContext.put("Error", timeout.getLocalizedMessage());
        } catch (Exception e) {
            result = owner.errorResponse(false);
            appContext.put("Error", e.getLocalizedMessage());
        } finally {
            if (!success) {
                appContext.put("System", "android");
                appContext.put("Model", NetworkUtils.getModel());
                appContext.put("Version", NetworkUtils.getAppVersion());
                appContext.put("NetworkType", NetworkUtils.getNetworkType());
                appContext.put("Url", owner.url);
                appContext.put("Method", request.getMethod());
                appContext.put("Username", AppSession.getInstance().getUsername());
                MobclickAgent.onEvent(ReimApplication.getContext(), "UMENG_REQUEST_ERROR", appContext);
            }

            // The callback is invoked on every path, on this worker thread, even when the request
            // failed.
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }
}
