/*
 * Keeps a parsed id from onSuccess and offers getQuotaKeys, which reads the quota object from
 * getData on each call and returns its keys as integers.
 */
package app.approval;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QuotaKeys extends ApiResponse {

    private int id;

    public QuotaKeys(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            id = Integer.valueOf(data.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Integer> getQuotaKeys() {
        List<Integer> keys = new ArrayList<>();
        JSONObject data = getData();
        JSONObject quota = data.getJSONObject("quota");
        // Each key is parsed with Integer.valueOf, so "12" becomes 12; the order follows keySet.
        for (String key : quota.keySet()) {
            keys.add(Integer.valueOf(key));
        }
        return keys;
    }
}
