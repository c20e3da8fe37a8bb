package app.approval;

import app.http.ApiResponse;
import classes.model.Report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ApprovalList extends ApiResponse {

    private List<Report> approvals;

    public ApprovalList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            // The list is created before the null check, so null data gives an empty list.
            approvals = new ArrayList<>();
            JSONObject data = getData();
            if (data != null) {
                JSONArray items = data.getJSONArray("data");
                int total = Integer.valueOf(data.getString("total"));
                // The loop is bounded by total and by the array size. A total above the
                // array length stops at the last entry, and a smaller total parses only the first entries.
                for (int i = 0; i < Math.min(total, items.size()); i++) {
                    Report approval = new Report();
                    approval.parse(items.getJSONObject(i));
                    approvals.add(approval);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Report> getApprovals() {
        return approvals;
    }
}
