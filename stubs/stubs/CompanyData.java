package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.ReimServer.error;
import static stubs.ReimServer.ok;

/**
 * STAND-IN (part of ReimServer): categories, tags, bank cards and staff. Each company starts with four
 * categories and one tag, which only its admin changes; each user keeps their own bank cards. The
 * admin adds, changes and removes members (with a manager and a bank card) and sets or deletes their one card.
 * Category icons are served as small PNGs (base64 in the envelope), coloured after their icon id.
 */
class CompanyData implements ReimServer.Area {

    static final Map<Integer, Map<Integer, JSONObject>> categories = new HashMap<>();
    static final Map<Integer, Map<Integer, JSONObject>> tags = new HashMap<>();
    /** Bank cards per user id. */
    static final Map<Integer, Map<Integer, JSONObject>> cards = new HashMap<>();

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        if (me == null)
            return null;
        String[] seg = path.split("/");
        int id = ReimServer.seg(seg, 1);
        switch (method + " " + seg[0]) {
            case "POST category": return create(categories(me.companyId), category(new JSONObject(), p, me), "Category", me);
            case "PUT category": return modify(categories(me.companyId), id, p, me);
            case "DELETE category":
                if (categories(me.companyId).remove(id) == null)
                    return error(-44, "No such category");
                categories(me.companyId).values().removeIf(c -> c.getIntValue("pid") == id);
                return ok(new JSONObject(), null);
            case "GET icon": return id > 0 ? ok(ReimServer.data("icon", icon(id)), null) : error(-44, "No such icon");
            case "POST tag": return create(tags(me.companyId), tag(new JSONObject(), p, me), "Tag", me);
            case "PUT tag": return modify(tags(me.companyId), id, p, me);
            case "DELETE tag":
                return tags(me.companyId).remove(id) == null ? error(-44, "No such tag") : ok(new JSONObject(), null);
            case "GET bank": return ok(ReimServer.data("banks", new JSONArray(new java.util.ArrayList<>(cards(me.id).values()))), null);
            case "POST bank": {
                ReimServer.Account owner = p.containsKey("uid") ? ReimServer.accounts.get(Integer.parseInt(p.get("uid"))) : me;
                if (owner != me && (owner == null || !me.admin || owner.companyId != me.companyId))
                    return error(-30, "Only the company's admin may change this");
                // a member has one card: the admin's request sets it
                int cardId = owner == me || cards(owner.id).isEmpty() ? ReimServer.nextId : cards(owner.id).keySet().iterator().next();
                return saveCard(owner.id, cardId, p);
            }
            case "POST users": return staff(method, -1, p, me);
            case "GET users":
            case "PUT users":
            case "DELETE users":
                return id > 0 ? staff(method, id, p, me) : null;
            case "PUT bank": return cards(me.id).containsKey(id) ? saveCard(me.id, id, p) : error(-44, "No such bank card");
            case "DELETE bank":
                for (Map.Entry<Integer, Map<Integer, JSONObject>> c : cards.entrySet())
                    if ((c.getKey() == me.id || me.admin && ReimServer.accounts.get(c.getKey()).companyId == me.companyId) && c.getValue().remove(id) != null)
                        return ok(new JSONObject(), null);
                return error(-44, "No such bank card");
        }
        return null;
    }

    @Override
    public void reset() {
        categories.clear();
        tags.clear();
        cards.clear();
    }

    /* Bank cards */

    static Map<Integer, JSONObject> cards(int userId) {
        return cards.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** A card needs its holder's name and a number of 12 to 19 digits. */
    static JSONObject saveCard(int userId, int id, Map<String, String> p) {
        JSONObject refused = cardError(p);
        if (refused != null)
            return refused;
        if (id == ReimServer.nextId)
            ReimServer.nextId++;
        JSONObject card = new JSONObject().fluentPut("id", id).fluentPut("account", p.get("account")).fluentPut("cardno", p.get("cardno"))
                .fluentPut("bankname", p.getOrDefault("bank_name", "")).fluentPut("bankloc", p.getOrDefault("bank_location", ""))
                .fluentPut("subbranch", p.getOrDefault("branch", ""));
        cards(userId).put(id, card);
        return ok(ReimServer.data("id", id), null);
    }

    static JSONObject cardError(Map<String, String> p) {
        if (p.getOrDefault("account", "").trim().isEmpty())
            return error(-24, "Account name missing");
        if (!p.getOrDefault("cardno", "").replace(" ", "").matches("\\d{12,19}"))
            return error(-25, "Invalid card number");
        return null;
    }

    /* Staff: the admin's view of the company's members */

    static JSONObject staff(String method, int id, Map<String, String> p, ReimServer.Account me) {
        if (!me.admin)
            return error(-30, "Only the company's admin may change this");
        ReimServer.Account a = id > 0 ? ReimServer.accounts.get(id) : null;
        if (id > 0 && (a == null || a.companyId != me.companyId))
            return error(-44, "No such member");
        if (method.equals("GET")) {
            JSONObject d = ReimServer.data("member", ReimServer.user(a));
            if (!cards(id).isEmpty())
                d.put("account", cards(id).values().iterator().next());
            return ok(d, null);
        }
        if (method.equals("DELETE")) {
            if (a == me)
                return error(-30, "The admin cannot remove themselves");
            a.companyId = -1;
            a.admin = false;
            return ok(new JSONObject(), null);
        }
        String name = p.getOrDefault("nickname", "").trim(), phone = p.getOrDefault("phone", ""), email = p.getOrDefault("email", "");
        if (name.isEmpty())
            return error(-24, "Name missing");
        if (phone.isEmpty() && email.isEmpty())
            return error(-24, "Phone or email missing");
        if (!phone.isEmpty() && !ReimServer.isPhone(phone) || !email.isEmpty() && !ReimServer.isEmail(email))
            return error(-26, "Invalid phone or email");
        for (String account : new String[] {phone, email})
            if (ReimServer.byAccount(account) != null && ReimServer.byAccount(account) != a)
                return error(-21, "This account already exists");
        int managerId = Integer.parseInt(p.getOrDefault("manager_id", "-1"));
        ReimServer.Account manager = ReimServer.accounts.get(managerId);
        if (managerId > 0 && (manager == null || manager.companyId != me.companyId || manager == a))
            return error(-44, "No such manager");
        if (p.containsKey("cardno") && cardError(p) != null)
            return cardError(p);
        if (a == null) {
            a = ReimServer.newAccount(null);
            a.companyId = me.companyId;
        }
        a.nickname = name;
        a.phone = phone;
        a.email = email;
        a.managerId = managerId > 0 ? managerId : -1;
        if (p.containsKey("cardno"))
            saveCard(a.id, ReimServer.nextId, p);
        return ok(ReimServer.data("id", a.id), null);
    }

    /* Categories and tags */

    /** The company's categories, seeded with the four every company starts with. */
    static Map<Integer, JSONObject> categories(int companyId) {
        return categories.computeIfAbsent(companyId, gid -> {
            Map<Integer, JSONObject> m = new LinkedHashMap<>();
            String[] names = {"Travel", "Meals", "Transport", "Office"};
            for (int i = 0; i < names.length; i++)
                m.put(gid * 100 + i + 1, new JSONObject().fluentPut("id", gid * 100 + i + 1).fluentPut("name", names[i])
                        .fluentPut("pid", 0).fluentPut("gid", gid));
            return m;
        });
    }

    static Map<Integer, JSONObject> tags(int companyId) {
        return tags.computeIfAbsent(companyId, gid -> {
            Map<Integer, JSONObject> m = new LinkedHashMap<>();
            m.put(gid * 100 + 1, new JSONObject().fluentPut("id", gid * 100 + 1).fluentPut("name", "Project")
                    .fluentPut("gid", gid).fluentPut("lastdt", ReimServer.companies.get(gid).created));
            return m;
        });
    }

    /** What profile() reports: the categories and tags of the user's company. */
    static JSONArray categoryList(int companyId) {
        return new JSONArray(new java.util.ArrayList<>(categories(companyId).values()));
    }

    static JSONArray tagList(int companyId) {
        return new JSONArray(new java.util.ArrayList<>(tags(companyId).values()));
    }

    static JSONObject category(JSONObject c, Map<String, String> p, ReimServer.Account me) {
        c.put("gid", me.companyId);
        c.put("pid", Integer.parseInt(p.getOrDefault("pid", c.getString("pid") == null ? "0" : c.getString("pid"))));
        c.put("avatar", Integer.parseInt(p.getOrDefault("avatar", c.getString("avatar") == null ? "-1" : c.getString("avatar"))));
        return tag(c, p, me);
    }

    static JSONObject tag(JSONObject t, Map<String, String> p, ReimServer.Account me) {
        t.put("gid", me.companyId);
        t.put("name", p.getOrDefault("name", t.getString("name")).trim());
        t.put("lastdt", ReimServer.now());
        return t;
    }

    /** Only an admin changes the company's lists; a name is required and unique in its list. */
    static JSONObject create(Map<Integer, JSONObject> list, JSONObject o, String kind, ReimServer.Account me) {
        JSONObject refused = refuse(list, o, kind, me);
        if (refused != null)
            return refused;
        int id = ReimServer.nextId++;
        list.put(id, o.fluentPut("id", id));
        return ok(ReimServer.data("id", id), null);
    }

    static JSONObject modify(Map<Integer, JSONObject> list, int id, Map<String, String> p, ReimServer.Account me) {
        JSONObject old = list.get(id);
        if (old == null)
            return error(-44, "No such entry");
        JSONObject o = (JSONObject) old.clone();
        o = o.containsKey("pid") ? category(o, p, me) : tag(o, p, me);
        JSONObject refused = refuse(list, o, "Entry", me);
        if (refused != null)
            return refused;
        list.put(id, o);
        return ok(new JSONObject(), null);
    }

    static JSONObject refuse(Map<Integer, JSONObject> list, JSONObject o, String kind, ReimServer.Account me) {
        if (!me.admin)
            return error(-30, "Only the company's admin may change this");
        if (o.getString("name").isEmpty())
            return error(-24, kind + " name missing");
        for (JSONObject other : list.values())
            if (other.getIntValue("id") != o.getIntValue("id") && other.getString("name").equalsIgnoreCase(o.getString("name"))
                    && other.getIntValue("pid") == o.getIntValue("pid"))
                return error(-20, kind + " name is taken");
        return null;
    }

    /** A 16x16 PNG in a colour made from the icon id. */
    static String icon(int id) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 16; y++)
                image.setRGB(x, y, id * 0x1f3d5b & 0xffffff);
        return Base64.getEncoder().encodeToString(ReimServer.png(image));
    }
}
