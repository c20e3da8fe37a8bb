/*
 * Parses the reply's reports and items arrays into two lists of model objects, each built by its
 * model's JSON constructor in array order.
 */
package app.api.data;

import classes.model.Report;
import classes.model.ReportItem;
import classes.utils.Logger;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReportListResult extends ApiResponse {

    private List<ReportItem> items;
    private List<Report> reports;

    public ReportListResult(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            final JSONObject obj = getData();
            // Each onSuccess call starts reports as a new list. If an error stops parsing
            // part-way, reports keeps only the entries added so far, and items is either left as
            // it was or stays null on a first run.
            reports = new ArrayList<Report>();
            JSONArray arr = obj.getJSONArray("reports");
            for (int i = 0; i < arr.size(); i++) {
                Report r = new Report(arr.getJSONObject(i));
                reports.add(r);
            }
            items = new ArrayList<ReportItem>();
            arr = obj.getJSONArray("items");
            for (int i = 0; i < arr.size(); i++) {
                ReportItem r = new ReportItem(arr.getJSONObject(i));
                items.add(r);
            }
        }
        catch (JSONException e) {
            Logger.error(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public List<Report> getReports() {
        return reports;
    }
}
