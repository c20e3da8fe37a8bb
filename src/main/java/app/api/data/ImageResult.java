/*
 * Holds the id and url of an image, read from the reply's JSON object when onSuccess runs; callers
 * can also overwrite both values through the public setters.
 */
package app.api.data;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ImageResult extends ApiResponse {

    private int imageId;
    private String imageUrl;

    public ImageResult(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            final JSONObject jobj = getData();
            setImageId(jobj.getInteger("id"));
            setImageUrl(jobj.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
