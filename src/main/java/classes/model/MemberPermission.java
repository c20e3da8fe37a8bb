/*
 * Pairs a user with an integer permission level and maps that level to a string resource label.
 * parseMembers turns a JSON array of member entries into these pairs, looking up each user through
 * DataManager by either "uid" or "wingid". Equality compares only the members' ids, so list
 * lookups such as contains or remove match an entry for the same user whatever its permission.
 */
package classes.model;

import com.pridevex.reim.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import classes.utils.DataManager;

public class MemberPermission implements Serializable {
    private User member;
    private int permission = 0;

    public MemberPermission() {}

    public User getMember() {
        return member;
    }

    public void setMember(User member) {
        this.member = member;
    }

    public int getPermission() {
        return permission;
    }

    /**
     * Levels 0, 1 and 2 map to the normal, manager and full hint strings; any other value, such as
     * 5 or -1, gets the unknown hint.
     */
    public int getPermissionLabel() {
        int res;

        switch (getPermission()) {
            case 0:
                res = R.string.hint_permission_normal;
                break;

            case 1:
                res = R.string.hint_permission_manager;
                break;

            case 2:
                res = R.string.hint_permission_full;
                break;

            default:
                res = R.string.hint_permission_unknown;
                break;
        }

        return res;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MemberPermission)) {
            return super.equals(obj);
        }

        return ((MemberPermission)obj).getMember().getId() == this.getMember().getId();
    }

    /**
     * useUid picks which key holds the user id, and an id that DataManager does not know drops
     * that entry. A JSONException ends the loop and is only printed, so the caller gets the
     * members parsed before the failing entry, not an empty list.
     */
    public static List<MemberPermission> parseMembers(JSONArray jsonMembers, boolean useUid) {
        List<MemberPermission> members = new ArrayList<MemberPermission>();

        try {
            for (int ii = 0; ii < jsonMembers.size(); ii++) {
                JSONObject jsonMember = jsonMembers.getJSONObject(ii);

                int id;
                if (useUid) {
                    id = jsonMember.getInteger("uid");
                } else {
                    id = jsonMember.getInteger("wingid");
                }
                User member = DataManager.getInstance().getUser(id);

                // skip unknown members
                if (member != null) {
                    MemberPermission memberPermission = new MemberPermission();
                    memberPermission.setMember(member);
                    memberPermission.setPermission(jsonMember.getInteger("permission"));
                    members.add(memberPermission);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return members;
    }
}
