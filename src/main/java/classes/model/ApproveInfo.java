package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One step of a report's approval history. approvedt is "yyyy-MM-dd HH:mm:ss", with
 * "0000-00-00 00:00:00" while the step has not been acted on.
 */
public class ApproveInfo implements Serializable {

    private int userId;
    private int assigneeId;
    private int operatorId;
    private int step;
    private int status;
    private int type;
    private boolean finished;
    private String dateTime;

    public ApproveInfo(JSONObject json) {
        userId = json.getIntValue("uid");
        assigneeId = json.getIntValue("assignee");
        operatorId = json.getIntValue("operator");
        step = json.getIntValue("step");
        status = json.getIntValue("status");
        type = json.getIntValue("type");
        finished = json.getIntValue("finished") > 0;
        dateTime = json.getString("approvedt") == null ? "0000-00-00 00:00:00" : json.getString("approvedt");
    }

    public int getUserId() {
        return userId;
    }

    public int getAssigneeId() {
        return assigneeId;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public int getStep() {
        return step;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * The step has been acted on.
     */
    public boolean isPassed() {
        return !getDate().equals("0000-00-00");
    }

    public String getStatusText() {
        return Report.getStatusString(status);
    }

    public String getDate() {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    public String getTime() {
        return dateTime.length() >= 16 ? dateTime.substring(11, 16) : "";
    }

    /** The sender of the report this step belongs to; no step reads it. */
    public void setSenderId(int senderId) {
    }
}
