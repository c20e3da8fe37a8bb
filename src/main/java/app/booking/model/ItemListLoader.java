/*
 * Reads the "data" array nested inside the response's data object and turns each element into a
 * Report by calling parseFrom on a fresh instance. getItems is null before onSuccess runs, and a
 * failing element leaves only the reports parsed before it.
 */
package app.booking.model;

import classes.model.Report;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ItemListLoader extends ApiResponse {

    private List<Report> items;

    public ItemListLoader(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONArray arr = getData().getJSONArray("data");
            items = new ArrayList<>();
            for (int i = 0; i < arr.size(); ++i) {
                Report item = new Report();
                item.parseFrom(arr.getJSONObject(i));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Report> getItems() {
        return items;
    }
}
