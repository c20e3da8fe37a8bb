/*
 * Parses a submission history response. A date is cut from meta.submitdt, and each data entry
 * becomes an ApproveInfo, with the list reversed afterwards. The catch block makes sure both
 * getters return non-null values even when parsing fails.
 */
package app.approval;

import app.http.ApiResponse;
import classes.model.ApproveInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubmissionHistory extends ApiResponse {

    private String date;
    private List<ApproveInfo> submissions;

    public SubmissionHistory(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            // Only the first 16 characters of submitdt are kept.
            date = data.getJSONObject("meta").getString("submitdt").substring(0, 16);
            JSONArray submit = data.getJSONArray("data");
            submissions = new ArrayList<>();
            for (int i = 0; i < submit.size(); i++) {
                ApproveInfo item = new ApproveInfo(submit.getJSONObject(i));
                submissions.add(item);
            }
            // Reversing puts the last array entry first, so a list read as A, B, C is returned as
            // C, B, A.
            Collections.reverse(submissions);
        } catch (JSONException e) {
            // Fields set before the error are kept; only a null date becomes an empty string, and
            // only a null list becomes an empty list.
            if (date == null) {
                date = "";
            }
            if (submissions == null) {
                submissions = new ArrayList<>();
            }
            e.printStackTrace();
        }
    }

    public String getDate() {
        return date;
    }

    public List<ApproveInfo> getSubmissions() {
        return submissions;
    }
}
