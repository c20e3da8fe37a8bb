package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static stubs.ReimServer.accounts;
import static stubs.ReimServer.companies;
import static stubs.ReimServer.error;
import static stubs.ReimServer.ok;

/**
 * STAND-IN (part of ReimServer): the new user's guide: a company searched by name and a request to
 * join it. (The nickname is PUT users in ReimServer; creating and renaming a company and sending
 * invitations are in Messages.)
 * A request to join reaches the company's admins as a message (Messages.requestToJoin), which an
 * admin accepts or rejects there; it is pending until answered and while the user is not in that company.
 */
public class Guide implements ReimServer.Area {

    /* Test controls */

    /** The nickname the server holds for the account. */
    public static String nickname(int userId) {
        synchronized (ReimServer.class) {
            return accounts.get(userId).nickname;
        }
    }

    /** Whether the account's request to join the company waits for an admin. */
    public static boolean pendingJoin(int userId, String companyName) {
        synchronized (ReimServer.class) {
            return pending(userId, ReimServer.companyByName(companyName).id);
        }
    }

    static boolean pending(int userId, int companyId) {
        for (Messages.Msg m : Messages.messages)
            if (m.type == 3 && m.from == userId && m.company == companyId && !m.handled && accounts.get(userId).companyId != companyId)
                return true;
        return false;
    }

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        if (me == null)
            return null;
        switch (method + " " + path) {
            case "POST search_company": {
                String keyword = p.getOrDefault("keyword", "").trim().toLowerCase();
                JSONArray list = new JSONArray();
                for (ReimServer.Company c : companies.values())
                    if (!keyword.isEmpty() && c.name.toLowerCase().contains(keyword))
                        list.add(new JSONObject().fluentPut("id", c.id).fluentPut("company_name", c.name)
                                .fluentPut("createdt", c.created).fluentPut("lastdt", c.created));
                return ok(list, null);
            }
            case "POST apply": {
                ReimServer.Company c = companies.get(Integer.parseInt(p.getOrDefault("gid", "-1")));
                if (c == null)
                    return error(-36, "No such company");
                if (me.companyId == c.id)
                    return error(-40, "You are in this company already");
                if (pending(me.id, c.id))
                    return error(-37, "You asked to join this company already");
                Messages.requestToJoin(me.id, c.name);
                return ok(new JSONObject(), null);
            }
        }
        return null;
    }

    @Override
    public void reset() {
    }
}
