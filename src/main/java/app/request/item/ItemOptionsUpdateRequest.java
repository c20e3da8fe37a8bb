/*
 * Posts changed option values for one item to "update_item". The constructor walks optionsTypes,
 * where each key is an option id and each value a type code. For each known code it reads the
 * matching field from the item into an {"id", "val"} object. Entries from additionFields are then
 * added as plain id and text pairs. The whole array is serialised into the "opts" form field next
 * to the item id.
 */
package app.request.item;

import android.util.SparseArray;
import android.util.SparseIntArray;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.Attachment;
import classes.model.ImageIdUtils;
import classes.model.ReportItem;
import classes.model.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * Request to update proof options
 */
public class ItemOptionsUpdateRequest extends ApiRequest{

    public ItemOptionsUpdateRequest(ReportItem proof, SparseIntArray optionsTypes, SparseArray<String> additionFields){
        JSONArray options = new JSONArray();
        try {
            // Worked example: optionsTypes {5→0, 8→99} yields [{"id":5,"val":amount}], because
            // code 99 matches no case.
            for (int i = 0; i < optionsTypes.size(); i++) {
                JSONObject option = new JSONObject();

                // option type codes as sent by the server
                switch (optionsTypes.valueAt(i)) {
                    case 2:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getCategory().getId());
                        break;

                    case 0:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getAmount());
                        break;

                    case 1:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getCurrency().getCode());
                        break;

                    // Code 7 is the only case that adds more than "val": the location text and its
                    // coordinates travel in the same object.
                    case 7:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getMerchants());
                        option.put("location", proof.getLocation());
                        option.put("latitude", proof.getLatitude());
                        option.put("longitude", proof.getLongitude());
                        break;

                    case 9:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getProveAhead());
                        break;

                    case 11:
                        option.put("id", optionsTypes.keyAt(i));
                        // Images are reduced to an id string by ImageIdUtils, not sent as objects.
                        option.put("val", ImageIdUtils.toIdString(proof.getImages()));
                        break;

                    case 10:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getNote());
                        break;

                    case 12:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", Attachment.joinIds(proof.getAttachments()));
                        break;

                    case 5:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", User.joinIds(proof.getUids()));
                        break;

                    case 3:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getDt());
                        break;

                    case 4:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getEndDt());
                        break;

                    case 6:
                        option.put("id", optionsTypes.keyAt(i));
                        option.put("val", proof.getAffordIds());
                        break;

                }

                // A code that matches no case leaves the object without "val", so it is dropped
                // here.
                if (option.containsKey("val")) {
                    options.add(option);
                }
            }

            // Additional fields are added after the typed options and bypass the "val" check. Each
            // key is used as the id and each string value is sent as it is.
            for (int i = 0; i < additionFields.size(); i++) {
                JSONObject option = new JSONObject();
                option.put("id", additionFields.keyAt(i));
                option.put("val", additionFields.valueAt(i));

                options.add(option);
            }
        }
        catch (JSONException e){
            // The exception is only printed. Options built before the failure are kept and still
            // sent, because the form fields are added after the try.
            e.printStackTrace();
        }

        addFormParam("iid", proof.getId());
        // The array travels as one JSON string inside a single form field.
        addFormParam("opts", options.toString());
        appendPath("update_item");
    }

    @Override
    public void apply(ResponseCallback callback){
        post(callback);
    }
}
