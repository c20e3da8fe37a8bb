package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import classes.utils.UiUtils;

/**
 * A report in the batch approval list. A direct report is approved together with its related
 * reports; a report with a new status gets only that status.
 */
public class BatchReportItem extends Report {

    private boolean approved = false;
    private boolean direct = false;
    private int newStatus = -1;
    private ArrayList<Integer> relatedIds = new ArrayList<>();

    public BatchReportItem() {
    }

    public BatchReportItem(JSONObject json) {
        super(json);
        approved = json.getIntValue("approved") > 0;
        direct = json.getIntValue("direct") > 0;
        newStatus = json.containsKey("new_status") ? json.getIntValue("new_status") : -1;
        JSONArray related = json.getJSONArray("related_ids");
        for (int i = 0; related != null && i < related.size(); i++) {
            relatedIds.add(related.getInteger(i));
        }
    }

    public static BatchReportItem createHeader(int titleRes) {
        BatchReportItem header = new BatchReportItem();
        header.setSectionName(UiUtils.getString(titleRes));
        return header;
    }

    /**
     * Whether the current user's approval already passed, so the report can be selected.
     */
    public boolean isApproved() {
        return approved;
    }

    public boolean isCheckable() {
        return approved && getErrors().isEmpty();
    }

    public boolean isDirect() {
        return direct;
    }

    public boolean hasNewStatus() {
        return newStatus >= 0;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public ArrayList<Integer> getRelatedIds() {
        return relatedIds;
    }

    public User getUser() {
        return getSender();
    }

    public void setUser(User user) {
        setSender(user);
    }
}
