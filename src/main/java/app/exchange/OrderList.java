/*
 * Turns each object of the data array into a ChangeRecord, in array order, and returns them from
 * getEntries.
 */
package app.exchange;

import app.http.ApiResponse;
import classes.model.ChangeRecord;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;

import java.util.ArrayList;
import java.util.List;

public class OrderList extends ApiResponse {

    private List<ChangeRecord> entries;

    public OrderList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONArray data = getDataArray();
            // The list exists before the loop, so a JSONException raised by an entry leaves a
            // partial list; before onSuccess, entries is null.
            entries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ChangeRecord entry = new ChangeRecord(data.getJSONObject(i));
                entries.add(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<ChangeRecord> getEntries() {
        return entries;
    }
}
