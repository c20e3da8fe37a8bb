/*
 * Serialises one existing item into a JSON array of a single object and sends it as the "items"
 * form field to the "item" path with putMultipart. It carries the same fields as
 * ItemUploadRequest, plus the item "id" and a formatted amount, and without the import fields.
 */
package app.request.item;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.Attachment;
import classes.model.ImageIdUtils;
import classes.model.ReportItem;
import classes.model.Tag;
import classes.model.User;
import classes.utils.ValidationUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ItemUpdateRequest extends ApiRequest{

    public ItemUpdateRequest(ReportItem item){
        try {
            JSONArray proofArray = new JSONArray();

            // A missing category is sent as -1 instead of failing. For example, a null category
            // gives "category": -1.
            int categoryId = item.getCategory() == null ? -1 : item.getCategory().getId();

            JSONObject proofObject = new JSONObject();
            // The id is sent as a string, unlike "uid" and "category", which stay numeric.
            proofObject.put("id", Integer.toString(item.getId()));
            // The amount goes through ValidationUtils.formatAmount here, while ItemUploadRequest
            // sends the raw value.
            proofObject.put("amount", ValidationUtils.formatAmount(item.getAmount()));
            proofObject.put("category", categoryId);
            proofObject.put("merchants", item.getMerchants());
            proofObject.put("location", item.getLocation());
            // Coordinates are sent as decimal strings built with Double.toString.
            proofObject.put("latitude", Double.toString(item.getLatitude()));
            proofObject.put("longitude", Double.toString(item.getLongitude()));
            proofObject.put("uid", item.getUser().getId());
            proofObject.put("currency", item.getCurrency().getCode());
            proofObject.put("prove_ahead", Integer.toString(item.getProveAhead()));
            proofObject.put("image_id", ImageIdUtils.toIdString(item.getImages()));
            proofObject.put("attachment_ids", Attachment.joinIds(item.getAttachments()));
            proofObject.put("uids", User.joinIds(item.getUids()));
            proofObject.put("dt", item.getDt());
            proofObject.put("end_dt", item.getEndDt());
            proofObject.put("afford_ids", item.getAffordIds());
            proofObject.put("note", item.getNote());
            proofObject.put("local_id", item.getLocalId());
            proofObject.put("customization", item.getCustomization());
            // Tags are sent as a nested JSON array built by Tag.toJsonArray, not as a joined id
            // string.
            proofObject.put("tags", Tag.toJsonArray(item.getTags()));

            // The server receives a list even though only one item is sent.
            proofArray.add(proofObject);

            addFormParam("items", proofArray.toString());
            appendPath("item");

        }
        catch (Exception e){
            // Any exception, including one from a getter, is only printed. Because "items" and the
            // path are added inside the try, a failure leaves the request with neither.
            e.printStackTrace();
        }
    }

    @Override
    public void apply(ResponseCallback callback){
        putMultipart(callback);
    }
}
