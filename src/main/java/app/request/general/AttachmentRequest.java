/*
 * Builds a multipart upload for an attachment. The constructor copies the attachment's path (under
 * "content"), its file name and its MIME type into form fields and targets the "attachment" path.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.Attachment;

/**
 * Request to add attachment
 */
public class AttachmentRequest extends ApiRequest{

    public AttachmentRequest(Attachment attachment){
        addFormParam("content", attachment.getPath());
        addFormParam("filename", attachment.getFilename());
        addFormParam("mime", attachment.getMimeType());
        appendPath("attachment");
    }

    @Override
    public void apply(ResponseCallback callback){
        // The fields added in the constructor go out as one multipart body.
        postMultipart(callback);
    }
}
