/*
 * Base for API calls. A subclass fills in the url, the header list and the form data, and its
 * apply then calls one of the five sending methods. That method turns the state into an Apache
 * HttpClient request and hands it to a RequestTask on a new thread. Those methods read the url,
 * params, formParams and body fields, so all of them must be set before apply runs. The callback
 * gets either the server's reply text or the envelope from errorResponse, and it runs on the
 * worker thread.
 */
package app.http;

import android.text.TextUtils;

import classes.utils.AppSession;
import classes.utils.UiUtils;

import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 请求基类
 * URL路径与参数拼接、cookie缓存操作
 * 请求创建与异步发送
 */
public abstract class ApiRequest {

    /**
     * Starts as the server base address. appendPath, get and delete add to it, and RequestTask
     * reports it in failure analytics.
     */
    String url;
    HttpClient client;
    /**
     * Despite the name, RequestTask sends every entry here as an HTTP header, and that is how the
     * value given to setCookie reaches the server.
     */
    List<NameValuePair> params = new ArrayList<>();

    /**
     * Form fields serve as the URL-encoded body for post, text parts for putMultipart, the query
     * string for get and delete, and positional fields for postMultipart.
     */
    private List<NameValuePair> formParams = new ArrayList<>();
    private String body = "";

    protected ApiRequest() {
        client = HttpUtil.createClient();
        // The fixed sandbox address is used only when sandbox mode is on and no environment
        // override is set. The other two constructors always take the base URL.
        if (AppSession.getInstance().isSandbox() && ServerEnvironment.getOverride() == null)
            url = "https://service.example/sandbox";
        else
            url = ServerEnvironment.getBaseUrl();
    }

    protected ApiRequest(int connectionTimeout, int socketTimeout) {
        // Both timeouts are in seconds; HttpUtil multiplies them by 1000.
        client = HttpUtil.createClient(connectionTimeout, socketTimeout);
        url = ServerEnvironment.getBaseUrl();
    }

    protected ApiRequest(String userAgent) {
        client = HttpUtil.createClient(userAgent);
        url = ServerEnvironment.getBaseUrl();
    }

    public HttpClient getClient() {
        return client;
    }

    /* URL组装相关  */

    protected void setUrl(String url) {
        this.url = url;
    }

    protected void appendPath(String path) {
        // Segments are joined with a slash, so the base plus "items" and then 5 gives
        // base/items/5.
        this.url += "/" + path;
    }

    protected void appendPath(int id) {
        this.url += "/" + id;
    }

    protected void addParam(String name, String value) {
        params.add(new BasicNameValuePair(name, value));
    }

    protected void setCookie(String headerName) {
        // Removes the first existing Cookie entry, so a repeated call replaces the header instead
        // of adding another one. The argument becomes that header's value.
        int index = -1;
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).getName().equals("Cookie")) {
                index = i;
                break;
            }
        }
        if (index >= 0)
            params.remove(index);

        addParam("Cookie", headerName);
    }

    public String getCookieString() {
        // The cast holds because HttpUtil.createClient builds a DefaultHttpClient on both its
        // normal and its fallback path.
        DefaultHttpClient httpClient = (DefaultHttpClient) getClient();
        List<Cookie> cookies = httpClient.getCookieStore().getCookies();

        String cookieStr = "";
        // Cookies a=1 and b=2 give "a=1;b=2;", trailing semicolon included. An empty store gives
        // an empty string.
        for (int i = 0; i < cookies.size(); i++) {
            cookieStr += cookies.get(i).getName() + "=" + cookies.get(i).getValue() + ";";
        }
        return cookieStr;
    }

    /* 构建请求Body */

    protected void addFormParam(String name, String value) {
        formParams.add(new BasicNameValuePair(name, value));
    }

    protected void addFormParam(String name, int value) {
        formParams.add(new BasicNameValuePair(name, Integer.toString(value)));
    }

    protected void addFormParam(String name, boolean value) {
        formParams.add(new BasicNameValuePair(name, Boolean.toString(value)));
    }

    protected void setBody(String body) {
        this.body = body;
    }

    /* 创建请求 */

    protected void post(ResponseCallback callback) {
        try {
            HttpPost request = new HttpPost(url);
            // Form fields take precedence over body, and with both empty the POST goes out with no
            // entity. If encoding fails, nothing is sent and the callback is never called.
            if (!formParams.isEmpty()) {
                request.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));
            } else if (!body.isEmpty())
                request.setEntity(new StringEntity(body, "UTF-8"));

            this.execute(request, callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    protected void putMultipart(ResponseCallback callback) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // Each form field becomes a UTF-8 text/plain part named after the field. No file parts are
        // added here.
        ContentType type = ContentType.create("text/plain", "UTF-8");
        for (int i = 0; i < formParams.size(); i++) {
            StringBody s = new StringBody(formParams.get(i).getValue(), type);
            builder.addPart(formParams.get(i).getName(), s);
        }

        HttpPut request = new HttpPut(url);

        request.setEntity(builder.build());

        this.execute(request, callback);
    }

    protected void get(ResponseCallback callback) {
        if (formParams != null) {
            List<String> arr = new ArrayList<>();
            for (NameValuePair pair : formParams) {
                try {
                    // Only values are URL-encoded; names are used as given. For example, a=1 and
                    // b="x y" give "?a=1&b=x+y". With no form fields the url still gains a
                    // trailing '?'.
                    arr.add(pair.getName() + "=" + URLEncoder.encode(pair.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            url += "?" + TextUtils.join("&", arr);
        }

        execute(new HttpGet(url), callback);
    }

    protected void delete(ResponseCallback callback) {
        if (formParams != null) {
            List<String> arr = new ArrayList<>();
            for (NameValuePair pair : formParams) {
                try {
                    arr.add(pair.getName() + "=" + URLEncoder.encode(pair.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            url += "?" + TextUtils.join("&", arr);
        }

        execute(new HttpDelete(url), callback);
    }

    protected void postMultipart(ResponseCallback callback) {
        try {
            // Expects at least three form fields in this order: a local file path sent as a binary
            // part, a text field that is URL-encoded first, and a text field sent as is. With
            // fewer fields, IndexOutOfBoundsException is thrown on the caller's thread.
            HttpPost request = new HttpPost(url);

            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

            java.io.File file = new java.io.File(formParams.get(0).getValue());
            builder.addBinaryBody(formParams.get(0).getName(), file);
            builder.addTextBody(formParams.get(1).getName(), URLEncoder.encode(formParams.get(1).getValue(), "UTF-8"));
            builder.addTextBody(formParams.get(2).getName(), formParams.get(2).getValue());

            HttpEntity entity = builder.build();
            request.setEntity(entity);

            this.execute(request, callback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request: each subclass picks its method (get, post, ...) here.
     */
    public abstract void apply(ResponseCallback callback);

    /* Names callers use for apply */

    public void execute(ResponseCallback callback) {
        // Every public entry point in this group forwards straight to apply, and the responseType
        // arguments are never read.
        apply(callback);
    }

    public void send(ResponseCallback callback) {
        apply(callback);
    }

    public void visit(ResponseCallback callback) {
        apply(callback);
    }

    public void sendRequest(ResponseCallback callback) {
        apply(callback);
    }

    /** The form with the reply's class first; the callback reads the reply itself. */
    public void sendRequest(Class<?> responseType, ResponseCallback callback) {
        apply(callback);
    }

    public void startRequest(Class<?> responseType, ResponseCallback callback) {
        apply(callback);
    }

    public void send(Class<?> responseType, ResponseCallback callback) {
        apply(callback);
    }

    private void execute(HttpUriRequest request, ResponseCallback callback) {
        // Starts one new thread per request and does not wait for it, so the call returns before
        // the reply arrives.
        new Thread(new RequestTask(this, request, callback)).start();
    }

    /**
     * 构造错误Response
     *
     */
    String errorResponse(boolean timeout) {
        // Builds the same envelope ApiResponse parses. Status 0 marks failure, code -1 keeps it
        // out of the -14 re-login path, and data.msg becomes the message. A timeout uses the
        // server-timeout text instead of the network-error text.
        JSONObject jObject = new JSONObject();
        int resId = R.string.errorNetwork;
        if(timeout)
            resId = R.string.errorServerTimeout;
        jObject.put("msg", UiUtils.getString(resId));

        JSONObject dataObject = new JSONObject();
        dataObject.put("status", 0);
        dataObject.put("code", -1);
        dataObject.put("server_token", "");
        dataObject.put("data", jObject);
        return dataObject.toString();
    }
}
