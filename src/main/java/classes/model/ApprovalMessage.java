package classes.model;

import com.alibaba.fastjson.JSONObject;

/**
 * A report shared for approval (message type 3). Its id is the share id the answer is sent for.
 */
public class ApprovalMessage extends Message {

    private int approverId = -1;
    private boolean handled = false;

    public ApprovalMessage() {
        setType(3);
    }

    public ApprovalMessage(JSONObject json) {
        super(json);
        approverId = json.containsKey("approver") ? json.getIntValue("approver") : -1;
        handled = json.getIntValue("status") > 0;
    }

    /**
     * A share the user has to approve or reject and has not answered yet.
     */
    public static boolean isApprover(ApprovalMessage message, int userId) {
        return message != null && message.approverId == userId && !message.handled;
    }
}
