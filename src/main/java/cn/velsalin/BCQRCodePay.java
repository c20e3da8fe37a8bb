/*
 * Requests QR-code payment data from the backend over HTTP GET and returns it as a BCResult. Each
 * request starts from prepareParametersForPay, which reads appId and appSecret from the shared
 * BCCache, so both must be set before any call. The order fields are then added, and the map is
 * serialized by getWrappedParametersForGetRequest and appended to an endpoint URL from
 * BCUtilPrivate. The JSON reply is checked with getErrorMsgInResponse, and on success one field of
 * it becomes the result message. The Async variants run the blocking request on
 * BCUtil.mExecutorService and pass the result to the caller's callback.
 */
package cn.velsalin;

import cn.velsalin.async.BCCallback;
import cn.velsalin.async.BCResult;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class BCQRCodePay {
    private static final String TAG = "BCQRCodePay";
    private static BCQRCodePay instance;

    private BCQRCodePay() {
    }

    /**
     * Lazily creates the single instance; it is synchronized so that concurrent first calls cannot
     * build two.
     */
    public static synchronized BCQRCodePay getInstance() {
        if (instance == null) {
            instance = new BCQRCodePay();
        }
        return instance;
    }

    private String getValidString(String originalString) {
        return BCUtil.isValidString(originalString) ? originalString : "";
    }

    /**
     * Returns null when either credential in BCCache is missing, and both request methods turn
     * that into the "app Key" failure. Otherwise it returns a new map on each call, so the fields
     * one request adds never leak into another; appSign comes from getAppSignature.
     */
    private Map<String, Object> prepareParametersForPay() {
        Map<String, Object> restParameter = new HashMap<>();
        BCCache bcCache = BCCache.getInstance();

        if (bcCache.appId == null || bcCache.appSecret == null) {
            restParameter = null;
        } else {
            // add parameter
            restParameter.put("appId", bcCache.appId);
            restParameter.put("appSign",
                    BCUtilPrivate.getAppSignature(bcCache.appId, bcCache.appSecret));
        }
        return restParameter;
    }

    /**
     * Blocking request to the wxmp prepare endpoint. No response, or a status other than 200,
     * gives "Network Error". An unreadable or non-JSON body gives "Invalid Response", and a
     * non-zero resultCode gives the server's errMsg. Otherwise the result succeeds with code_url
     * as its message, e.g. a 200 reply {"resultCode":0,"errMsg":"OK","code_url":"x"} yields
     * success with message "x".
     */
    BCResult reqWXQRCodePay(String title, String totalFee, String outTradeNo) {
        BCResult rs;
        String paraString;

        Map<String, Object> restParameter = prepareParametersForPay();
        if (restParameter == null) {
            rs = new BCResult(false,
                    "parameters: app Key needs to be specified.");
        } else {
            // add parameter
            restParameter.put("trade_type", "NATIVE");
            restParameter.put("body", title);
            restParameter.put("total_fee", totalFee);
            restParameter.put("out_trade_no", outTradeNo);

            paraString = BCUtilPrivate.getWrappedParametersForGetRequest(restParameter);
            HttpResponse resp = BCUtil.httpGet(BCUtilPrivate.mApiUniformPayWeChatPrepare + paraString);
            if (resp == null) {
                rs = new BCResult(false, "Network Error");
            } else {
                if (resp.getStatusLine().getStatusCode() == 200) {
                    try {
                        final String entityStr = EntityUtils.toString(resp.getEntity(), "UTF-8");
                        // Gson turns the body into a plain map with numbers as Double, which is
                        // the type getErrorMsgInResponse casts resultCode to.
                        Map<String, Object> entityMap = new Gson().fromJson(entityStr, HashMap.class);
                        String errMsg = BCUtilPrivate.getErrorMsgInResponse(entityMap);

                        if (errMsg != null) {
                            rs = new BCResult(false, errMsg);
                        } else {
                            // If the reply has no code_url, the result still succeeds but its
                            // message is null.
                            String chargeResult = (String) entityMap.get("code_url");
                            rs = new BCResult(true, chargeResult);
                        }
                    } catch (IOException | JsonParseException e) {
                        rs = new BCResult(false, "Invalid Response");
                    }
                } else {
                    rs = new BCResult(false, "Network Error");
                }
            }
        }
        return rs;
    }

    /**
     * Without a callback nothing is queued, so no request is sent. The callback runs on the
     * executor's thread, not the caller's.
     */
    public void reqWXQRCodePayAsync(final String title, final String totalFee,
                                    final String outTradeNo,
                                    final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    BCResult rs = reqWXQRCodePay(title, totalFee, outTradeNo);
                    callback.done(rs);
                }
            });
        }
    }

    /**
     * Same flow as reqWXQRCodePay, but against the ali websign endpoint: callBack is sent as
     * return_url and the sbHtml field of the reply becomes the success message.
     */
    BCResult reqAliQRCodePay(final String title, final String totalFee,
                             final String outTradeNo, final String callBack,
                             final String optional) {
        BCResult rs;
        String paraString;

        Map<String, Object> restParameter = prepareParametersForPay();
        if (restParameter == null) {
            rs = new BCResult(false,
                    "parameters: app Key needs to be specified.");
        } else {
            // add parameter
            restParameter.put("subject", title);
            restParameter.put("total_fee", totalFee);
            restParameter.put("out_trade_no", outTradeNo);
            restParameter.put("return_url", callBack);
            // By default Gson leaves out map entries whose value is null, so a null optional or
            // callBack is simply absent from the JSON that is sent.
            restParameter.put("optional", optional);

            paraString = BCUtilPrivate.getWrappedParametersForGetRequest(restParameter);
            HttpResponse resp = BCUtil.httpGet(BCUtilPrivate.mApiPayAliWebSign + paraString);
            if (resp == null) {
                rs = new BCResult(false, "Network Error");
            } else {
                if (resp.getStatusLine().getStatusCode() == 200) {
                    try {
                        final String entityStr = EntityUtils.toString(resp.getEntity(), "UTF-8");
                        Map<String, Object> entityMap = new Gson().fromJson(entityStr, HashMap.class);
                        String errMsg = BCUtilPrivate.getErrorMsgInResponse(entityMap);

                        if (errMsg != null) {
                            rs = new BCResult(false, errMsg);
                        } else {
                            String chargeResult = (String) entityMap.get("sbHtml");
                            rs = new BCResult(true, chargeResult);
                        }
                    } catch (IOException | JsonParseException e) {
                        rs = new BCResult(false, "Invalid Response");
                    }
                } else {
                    rs = new BCResult(false, "Network Error");
                }
            }
        }
        return rs;
    }

    /**
     * Like reqWXQRCodePayAsync, nothing runs when callback is null.
     */
    public void reqAliQRCodePayAsync(final String title, final String totalFee,
                                     final String outTradeNo, final String callBack,
                                     final String optional, final BCCallback callback) {
        if (callback != null) {
            BCUtil.mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    BCResult rs = reqAliQRCodePay(title, totalFee, outTradeNo, callBack,
                            optional);
                    callback.done(rs);
                }
            });
        }
    }
}
