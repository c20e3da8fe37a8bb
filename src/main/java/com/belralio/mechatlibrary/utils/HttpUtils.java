/*
 * Holds endpoint base strings and a shared User-Agent string, and sends GET and POST requests
 * through three static clients. Most calls use client; postCancel and cancelPoll use clientCancel,
 * and postSysc uses the SyncHttpClient. Each request method calls c() on its client before
 * anything else and a(30 * 1000) last, except the bare get, which does both before sending.
 * Because the clients and USER_AGENT are static, every caller shares them, and setUserAgent
 * affects all later requests.
 */
package com.belralio.mechatlibrary.utils;

import android.content.Context;

import com.belralio.loopj.android.http.AsyncHttpClient;
import com.belralio.loopj.android.http.RequestParams;
import com.belralio.loopj.android.http.SyncHttpClient;
import com.belralio.loopj.android.http.h;
import com.belralio.loopj.android.http.o;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

public class HttpUtils {
    public static final String BASE_URL = "https://android.meiqia.com/";
    public static final String VISIT_URL = "https://stat.meiqia.com/sdk/";
    public static final String PIC_UPLOAD = "http://upload.qiniu.com/";
    public static final String PIC_TOKEN_URL = "https://chat.meiqia.com/qiniu/image/uptoken/";
    public static final String QI_NIU_BASE = "https://dn-zmec.qbox.me/";
    public static final String POLL_URL = "https://chat.meiqia.com/";
    public static final String CHAT_BASE_URL = "https://chat.meiqia.com/";
    public static final String VOICE_UPLOAD = "https://voiceupload.meiqia.com/";
    /**
     * Read when each request is built, so a value passed to setUserAgent applies only to requests
     * sent after it.
     */
    private static String USER_AGENT = "Mozilla/5.0 (Linux; U; Android 4.3; zh-CN; NokiaX2DS Build/JLS36C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/9.9.3.478 U3/0.8.0 Mobile Safari/533.1";

    public static final void setUserAgent(String ua) {
        USER_AGENT = ua;
    }

    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Kept apart from client so that cancelPoll acts only on requests sent through postCancel, not
     * on those sent by get or post.
     */
    private static AsyncHttpClient clientCancel = new AsyncHttpClient();
    private static SyncHttpClient syscClient = new SyncHttpClient();

    public static void get(String baseUrl, String url, RequestParams params, h responseHandler) {
        client.c();
        client.a("User-Agent", USER_AGENT);
        // Sets the circular-redirect parameter on every request sent this way, not once when the
        // client is created.
        client.a().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        client.a(getAbsoluteUrl(baseUrl, url), params, responseHandler);
        client.a(30 * 1000);
    }

    /**
     * Unlike the other senders, this takes a full URL and passes no User-Agent or redirect
     * parameter.
     */
    public static void get(String url, o responseHandler) {
        client.c();
        client.a(30 * 1000);
        client.a(url, responseHandler);
    }

    public static void post(String baseUrl, String url, RequestParams params, h responseHandler) {
        client.c();
        client.a("User-Agent", USER_AGENT);
        client.a().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        client.b(getAbsoluteUrl(baseUrl, url), params, responseHandler);
        client.a(30 * 1000);
    }

    public static void postCancel(Context context, String baseUrl, String url, RequestParams params, h responseHandler) {
        clientCancel.c();
        clientCancel.a("User-Agent", USER_AGENT);
        clientCancel.a().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        clientCancel.b(context, getAbsoluteUrl(baseUrl, url), params, responseHandler);
        clientCancel.a(30 * 1000);
    }

    public static void cancelPoll(Context context) {
        clientCancel.a(context, true);
    }

    /**
     * Takes a full URL rather than a base and relative part, and, unlike post, sets no redirect
     * parameter.
     */
    public static void postSysc(Context context, String url, HttpEntity entity, String contentType, h responseHandler, Header[] headers) {
        syscClient.c();
        syscClient.a("User-Agent", USER_AGENT);
        syscClient.a(context, url, headers, entity, contentType, responseHandler);
        syscClient.a(30 * 1000);
    }

    public static void post(Context context, String url, HttpEntity entity, String contentType, h responseHandler, Header[] headers2) {
        client.c();
        client.a("User-Agent", USER_AGENT);
        client.a().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        client.a(context, url, headers2, entity, contentType, responseHandler);
        client.a(30 * 1000);
    }

    /**
     * Plain concatenation with no separator added, so base "x/" with relative "y" gives "x/y",
     * while a relative part that starts with "/" gives "x//y".
     */
    private static String getAbsoluteUrl(String baseUrl, String relative) {
        return baseUrl + relative;
    }

    /**
     * Builds a new two-element array on each call, so a caller may change it without affecting
     * later calls.
     */
    public static Header[] getVoiceUploadHeaders() {
        final Header[] headers = {
                new BasicHeader("Authorization", "YOUR_UPLOAD_TOKEN"),
                new BasicHeader("Content-Type", "application/octet-stream") };

        return headers;
    }
}
