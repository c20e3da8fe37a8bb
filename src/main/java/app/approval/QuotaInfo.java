/*
 * Reads an id in onSuccess and, when asked, lists the keys of the quota object as integers.
 * getQuotaKeys calls getData again on every call and builds a fresh list, so nothing from
 * onSuccess is cached for it.
 */
package app.approval;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QuotaInfo extends ApiResponse {

    private int id;

    public QuotaInfo(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            // The string id is parsed into an int through setId.
            setId(Integer.valueOf(data.getString("id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Integer> getQuotaKeys() {
        List<Integer> keys = new ArrayList<>();
        JSONObject data = getData();
        JSONObject quota = data.getJSONObject("quota");
        // Every key must be a numeric string; {"3":...,"7":...} gives 3 and 7 in keySet order.
        for (String key : quota.keySet()) {
            keys.add(Integer.valueOf(key));
        }
        return keys;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
