package classes.model;

import com.alibaba.fastjson.JSONObject;

/**
 * A group invite (message type 2), or a joinable group with its invite code in the group list.
 * The content of an invite is its code.
 */
public class GroupTag extends Message {

    private String code = "";
    private String groupId = "";
    private int inviteeId = -1;
    private boolean handled = false;

    public GroupTag() {
        setType(2);
    }

    public GroupTag(JSONObject json) {
        super(json);
        code = json.getString("code") == null ? "" : json.getString("code");
        groupId = json.getString("gid") == null ? "" : json.getString("gid");
        inviteeId = json.containsKey("invitee") ? json.getIntValue("invitee") : -1;
        handled = json.getIntValue("actived") > 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getContent() {
        return code.isEmpty() ? super.getContent() : code;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * An invite the user may still accept or refuse.
     */
    public static boolean isInvitee(GroupTag invite, int userId) {
        return invite != null && invite.inviteeId == userId && !invite.handled;
    }
}
