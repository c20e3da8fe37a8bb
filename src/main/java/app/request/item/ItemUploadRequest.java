/*
 * Serialises one new item into a JSON array of a single object and posts it as the "items" form
 * field to the "item" path. It carries the same fields as ItemUpdateRequest, except that there is
 * no "id", the amount is sent raw, and the import type and import id are added.
 */
package app.request.item;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.Attachment;
import classes.model.ImageIdUtils;
import classes.model.ReportItem;
import classes.model.Tag;
import classes.model.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ItemUploadRequest extends ApiRequest{

    public ItemUploadRequest(ReportItem item){
        try {
            JSONArray proofArray = new JSONArray();

            // A missing category is sent as -1.
            int categoryId = item.getCategory() == null ? -1 : item.getCategory().getId();

            JSONObject proofObject = new JSONObject();

            // The amount goes in unformatted, as getAmount returns it.
            proofObject.put("amount", item.getAmount());
            proofObject.put("category", categoryId);

            proofObject.put("merchants", item.getMerchants());
            proofObject.put("location", item.getLocation());
            proofObject.put("latitude", Double.toString(item.getLatitude()));
            proofObject.put("longitude", Double.toString(item.getLongitude()));
            proofObject.put("uid", item.getUser().getId());
            proofObject.put("currency", item.getCurrency().getCode());
            // The import fields are sent only by this request, not by ItemUpdateRequest.
            proofObject.put("import_type", item.getImportType());
            proofObject.put("import_id", item.getImportId());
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
            proofObject.put("tags", Tag.toJsonArray(item.getTags()));

            // A single-element array, the same shape ItemUpdateRequest sends.
            proofArray.add(proofObject);

            addFormParam("items", proofArray.toString());
            appendPath("item");

        }
        catch (Exception e){
            // The exception is only printed. If it fires, neither "items" nor the "item" path has
            // been added.
            e.printStackTrace();
        }
    }

    @Override
    public void apply(ResponseCallback callback){
        post(callback);
    }
}
