/*
 * Reads the id from the response object into an int field written through setId.
 */
package app.approval;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ApprovalIdHolder extends ApiResponse {

    private int id;

    public ApprovalIdHolder(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject result = getData();
            // The id arrives as a string and is parsed, so "42" becomes 42.
            setId(Integer.valueOf(result.getString("id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setId(int id) {
        this.id = id;
    }
}
