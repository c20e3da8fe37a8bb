/*
 * Turns the data.data array of a successful reply into BatchReportItem objects, kept in server
 * order for getReports.
 */
package b.c.f;

import app.http.ApiResponse;
import classes.model.BatchReportItem;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to LoadReportsRequest: the reports of data.data, each as a BatchReportItem.
 */
public class LoadReportsResponse extends ApiResponse
{
    private List<BatchReportItem> reports;

    public LoadReportsResponse(Object object)
    {
        super(object);
    }

    @Override
    protected void onSuccess()
    {
        reports = new ArrayList<>();
        JSONArray array = getData().getJSONArray("data");
        // A missing array leaves reports empty rather than null; getReports returns null only if
        // onSuccess never ran.
        for (int i = 0; array != null && i < array.size(); i++)
        {
            reports.add(new BatchReportItem(array.getJSONObject(i)));
        }
    }

    public List<BatchReportItem> getReports()
    {
        return reports;
    }
}
