/*
 * onSuccess copies the response's data array into a list of integers, and getIds returns null
 * until then. A failure partway is printed, and the list keeps the ids read before it.
 */
package app.booking.model;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;

public class IntListLoader extends ApiResponse {

    private ArrayList<Integer> ids;

    public IntListLoader(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONArray arr = getDataArray();
            ids = new ArrayList<>();
            for (int i = 0; i < arr.size(); ++i) {
                ids.add(arr.getIntValue(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
