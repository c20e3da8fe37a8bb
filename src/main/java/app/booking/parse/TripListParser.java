/*
 * Parses a reply string into trips, keeping only the elements whose isValid() returns true.
 */
package app.booking.parse;

import classes.model.UberExpense;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TripListParser {

    private boolean success;
    private List<UberExpense> trips;

    public TripListParser(Object json) {
        this.success = false;
        // trips is created before anything can fail, so getTrips never returns null.
        this.trips = new ArrayList<>();
        try {
            JSONObject obj = JSON.parseObject((String) json);
            JSONArray arr = obj.getJSONArray("trips");
            // success depends only on the "trips" array being present. If an element then fails to
            // convert, the catch prints the error, success stays true, and trips keeps the entries
            // added before it.
            if (arr != null) {
                success = true;
                for (int i = 0; i < arr.size(); ++i) {
                    UberExpense t = new UberExpense(arr.getJSONObject(i));
                    if (t.isValid()) {
                        trips.add(t);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public List<UberExpense> getTrips() {
        return trips;
    }
}
