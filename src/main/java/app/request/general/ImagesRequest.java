/*
 * Sends an image path and an integer type as multipart form fields to the "images" path.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to upload image
 */
public class ImagesRequest extends ApiRequest{

    public ImagesRequest(String path, int tempId){
        addFormParam("filePath", path);
        // The "name" field carries the literal text "filePath", which is the key of the field
        // above, not the path itself.
        addFormParam("name", "filePath");
        // tempId travels as its decimal string, for example 7 becomes "7".
        addFormParam("type", Integer.toString(tempId));
        appendPath("images");
    }

    @Override
    public void apply(ResponseCallback callback){
        postMultipart(callback);
    }
}
