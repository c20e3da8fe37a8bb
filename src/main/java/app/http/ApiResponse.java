/*
 * Parses the server's JSON envelope (status, code, server_token, data) inside the constructor, so
 * an instance is fully parsed as soon as it is built. On success the constructor calls the
 * subclass's onSuccess, which reads getData or getDataArray. On failure it takes the message, and
 * for code -14 it signs the user out and restarts at the start screen.
 */
package app.http;

import android.content.Intent;

import classes.utils.AppSession;
import classes.utils.Logger;
import classes.utils.ReimApplication;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.start.StartActivity;

/**
 * HTTP接口的Response解析基类, 解析Response中的对应字段, 存储到Class的Field中
 * 并调起子类实现的onSuccess方法
 */
public abstract class ApiResponse {

    private boolean success = false;
    private int code = -1;
    private String message = "";
    private JSONArray dataArray = null;
    private JSONObject data = null;
    private String serverToken = "";

    public ApiResponse(Object response) {
        try {
            // Any failure here, such as a non-JSON reply like a bare HTTP reason phrase or a
            // missing status that fails unboxing, lands in the catch below with code -1.
            JSONObject jResponse = JSON.parseObject((String) response);

            // Any status above 0 counts as success, for example 1; 0 or below is failure.
            success = jResponse.getInteger("status") > 0;
            code = jResponse.getInteger("code");
            if (jResponse.containsKey("server_token"))
                serverToken = jResponse.getString("server_token");

            if (success) {
                Object jData = jResponse.get("data");
                if (jData instanceof JSONObject)
                    data = (JSONObject) jData;
                else
                    dataArray = (JSONArray) jData;

                // onSuccess runs inside this constructor, before the subclass's own field
                // initializers and constructor body. It must not rely on them.
                onSuccess();
            } else {
                // A failure payload is either an object carrying msg or an array. Only the object
                // form yields a message.
                data = jResponse.getJSONObject("data");
                if (data == null) {
                    dataArray = jResponse.getJSONArray("data");
                } else {
                    message = data.getString("msg");
                }

                // 特殊错误码 重新登录
                if (code == -14) {
                    // The saved username is read before logout runs and is passed to the start
                    // screen. The two flags replace the whole task stack.
                    String username = AppSession.getInstance().getSavedUsername();
                    Intent intent = new Intent(ReimApplication.getContext(), StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("username", username);
                    ReimApplication.logout();
                    ReimApplication.getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(response);
            success = false;
            code = -1;
            // Code -1 maps to the server-refused text in ErrorMessages.
            message = ErrorMessages.getErrorMessage(code);
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSucceed() {
        return success;
    }

    public int getCode() {
        return code;
    }

    /** The envelope's status: 1 done, 0 refused (network.HttpConstant.RESPONSE). */
    public int getStatus() {
        return success ? 1 : 0;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * The envelope's server_token: the bearer token a sign-in or sign-up hands out.
     */
    public String getServerToken() {
        return serverToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    protected JSONObject getData() {
        return data;
    }

    public JSONArray getDataArray() {
        return dataArray;
    }

    protected abstract void onSuccess();
}
