/*
 * Turns an API reply into an attachment id and URL. onSuccess reads the id and url fields of the
 * JSON object from getData(), and the getters then return them.
 */
package app.api.data;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class AttachmentResult extends ApiResponse {

    private int attachmentId;
    private String attachmentUrl;

    public AttachmentResult(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            final JSONObject jobj = getData();
            setAttachmentId(jobj.getInteger("id"));
            setAttachmentUrl(jobj.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int imageId) {
        this.attachmentId = imageId;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String imageUrl) {
        this.attachmentUrl = imageUrl;
    }

}
