/*
 * Parses a search reply string into a status flag and a list of VendorItem objects, one per
 * element of "businesses".
 */
package app.booking.parse;

import classes.model.VendorItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BusinessSearchResult {

    private boolean ok;
    private List<VendorItem> businesses = new ArrayList<>();

    public BusinessSearchResult(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            // ok is true only for status "OK". If "status" or "businesses" is missing, or an
            // element fails to convert, the catch sets ok to false, and businesses keeps whatever
            // was added before the failure.
            ok = obj.getString("status").equals("OK");
            JSONArray arr = obj.getJSONArray("businesses");
            int size = arr.size();
            for (int i = 0; i < size; ++i) {
                businesses.add(new VendorItem(arr.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
    }

    public boolean isOk() {
        return ok;
    }

    public List<VendorItem> getBusinesses() {
        return businesses;
    }
}
