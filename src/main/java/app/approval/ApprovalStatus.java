/*
 * Reads an approval's id, status code, pa_approval flag and lastdt value from the response object
 * into fields. onSuccess sets them in that order, so a JSONException stops the later fields at
 * their defaults.
 */
package app.approval;

import app.http.ApiResponse;
import classes.utils.ValidationUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ApprovalStatus extends ApiResponse {

    private int id;
    private int status;
    private boolean paApproved;
    private int lastUpdate;

    public ApprovalStatus(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject status = getData();
            setId(Integer.valueOf(status.getString("id")));
            // status comes as a string and is parsed into an int code.
            setStatus(Integer.valueOf(status.getString("status")));
            // The integer pa_approval value is mapped to a boolean by ValidationUtils.toBoolean.
            setPaApproved(ValidationUtils.toBoolean(status.getInteger("pa_approval")));
            // Unlike the getInteger calls, getIntValue yields 0 when lastdt is missing rather than
            // null.
            lastUpdate = status.getIntValue("lastdt");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPaApproved() {
        return paApproved;
    }

    public void setPaApproved(boolean paApproved) {
        this.paApproved = paApproved;
    }

    public int getLastUpdate() {
        return lastUpdate;
    }
}
