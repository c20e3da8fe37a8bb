/*
 * Reduces a group-info reply to flags the caller can test. onSuccess reads the members, managers,
 * member_report, categories and tags arrays along with the gid, active and apply fields, then
 * works out whether anything differs from the current session and whether any reports exist.
 */
package app.api.data;

import app.http.ApiResponse;
import classes.utils.AppSession;
import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class GroupInfoResult extends ApiResponse {

	private boolean changed;
	private boolean reported;
	private String applyMessage;
	private boolean active;

	public GroupInfoResult(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		try {
            final JSONObject obj = getData();
            JSONArray members = obj.getJSONArray("members");
            JSONArray managers = obj.getJSONArray("managers");
            JSONArray reports = obj.getJSONArray("member_report");
            JSONArray array = obj.getJSONArray("categories");
            final boolean categoryChanged = (array != null && array.size() > 0);
            array = obj.getJSONArray("tags");
            final boolean tagsChanged = (array != null && array.size() > 0);
            active = JsonUtils.getBoolean(obj, "active", false);
            applyMessage = obj.getString("apply");
            // changed is true when the reply's gid is not the session's group id, or when any of
            // categories, tags, member_report, members or managers has entries; for example, the
            // same gid with one report and nothing else still gives true.
            changed = obj.getInteger("gid").intValue() != AppSession.getInstance().getGroupId() || categoryChanged
                            || tagsChanged || reports.size() + members.size() + managers.size() > 0;
            reported = reports.size() > 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	public boolean isChanged() {
		return changed;
	}

	public boolean isReported() {
		return reported;
	}

	public String getApplyMessage() {
		return applyMessage;
	}

	public boolean isActive() {
		return active;
	}

}
