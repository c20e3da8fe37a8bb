package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN (part of ReimServer): expense items, their edit history, images and attachments, the
 * sync of a user's items and reports, and the vendor and place searches of outside map services (vendors and
 * places are what tests put there with addVendor/addPlace, found by name or by distance).
 */
public class Items implements ReimServer.Area {

    /** id -> the item as the server returns it to the app (with "uid", its owner, and "rid", its report). */
    static final Map<Integer, JSONObject> ITEMS = new LinkedHashMap<>();
    /** Items deleted on the server: id -> last state, marked "deleted". */
    static final Map<Integer, JSONObject> DELETED = new LinkedHashMap<>();
    /** id -> change records of the item (manager, submitdt, newvalue). */
    static final Map<Integer, JSONArray> FLOWS = new LinkedHashMap<>();
    /** Uploaded files: "images/ID" or "attachment/ID" -> bytes. */
    static final Map<String, byte[]> FILES = new LinkedHashMap<>();
    /** Attachment id -> its file name. */
    static final Map<Integer, String> NAMES = new LinkedHashMap<>();
    /** Vendors of the map service stand-in: {name, city, latitude, longitude}. */
    static final List<Object[]> VENDORS = new ArrayList<>();
    /** Company id -> its custom item fields (questions: id, title, type, extra, enabled, target, required). */
    static final Map<Integer, JSONArray> FIELDS = new LinkedHashMap<>();

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        if (method.equals("GET") && path.equals("v1/business/find_businesses"))
            return vendors(p);
        if (me == null || !(path.startsWith("item") || path.startsWith("sync/") || path.equals("images")
                || path.equals("attachment")))
            return null;
        String[] parts = path.split("/");
        int id = ReimServer.seg(parts, 1);
        switch (method + " " + parts[0]) {
            case "POST item": return create(me, JSON.parseArray(p.get("items")).getJSONObject(0));
            case "PUT item": return modify(me, JSON.parseArray(p.get("items")).getJSONObject(0));
            case "GET item": return get(me, id);
            case "DELETE item": return delete(me, id);
            case "GET item_flow": {
                JSONObject item = ITEMS.get(id);
                if (item == null || !visible(me, item))
                    return ReimServer.error(-24, "No such item");
                return ReimServer.ok(FLOWS.get(id), null);
            }
            case "GET sync": return sync(me, id);
            case "POST images": return upload("images", p.get("filePath"), me);
            case "POST attachment": {
                JSONObject d = upload("attachment", p.get("content"), me);
                NAMES.put(d.getJSONObject("data").getIntValue("id"), p.get("filename"));
                return d;
            }
        }
        return null;
    }

    /** Files uploaded through images and attachment are read back with GET images/ID, attachment/ID. */
    @Override
    public boolean serve(HttpExchange ex, String path) throws IOException {
        if (!ex.getRequestMethod().equals("GET") || !path.matches("(images|attachment)/\\d+"))
            return false;
        ReimServer.send(ex, FILES.get(path), null);
        return true;
    }

    @Override
    public void reset() {
        ITEMS.clear();
        DELETED.clear();
        FLOWS.clear();
        FILES.clear();
        NAMES.clear();
        VENDORS.clear();
        FIELDS.clear();
    }

    /* Test controls */

    /** The item as the server holds it, or null. */
    public static synchronized JSONObject item(int id) {
        return ITEMS.get(id);
    }

    /** An item the user made on another device: fields as the app sends them. */
    public static synchronized int addItem(int userId, JSONObject fields) {
        return create(ReimServer.accounts.get(userId), fields).getJSONArray("data").getJSONObject(0).getIntValue("iid");
    }

    /** Another device of the owner changes the item. */
    public static synchronized void editElsewhere(int id, String key, Object value) {
        JSONObject item = new JSONObject(new LinkedHashMap<>(ITEMS.get(id))).fluentPut(key, value);
        item.put("attachment_ids", item.getJSONArray("attachments").stream().map(a -> ((JSONObject) a).getString("id"))
                .collect(java.util.stream.Collectors.joining(",")));
        modify(ReimServer.accounts.get(item.getIntValue("uid")), item);
    }

    /** A file uploaded as the app does (kind "images" or "attachment"); returns its id. */
    public static synchronized int addFile(String kind, String name, String content) {
        int id = upload(kind, content, null).getJSONObject("data").getIntValue("id");
        NAMES.put(id, name);
        return id;
    }

    /** The bytes of an uploaded file. */
    public static synchronized String file(String kind, int id) {
        byte[] bytes = FILES.get(kind + "/" + id);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The edit history of an item. */
    public static synchronized JSONArray flow(int id) {
        return FLOWS.get(id);
    }

    /** Another device of the owner deletes the item. */
    public static synchronized void deleteElsewhere(int id) {
        ITEMS.get(id).put("deleted", 1);
        DELETED.put(id, ITEMS.remove(id));
    }

    public static synchronized void addVendor(String name, String city, double latitude, double longitude) {
        VENDORS.add(new Object[] {name, city, latitude, longitude});
    }

    /** Adds a custom item field to the company of the user; the profile sends the company's fields. */
    public static synchronized void addField(int userId, JSONObject field) {
        FIELDS.computeIfAbsent(ReimServer.accounts.get(userId).companyId, k -> new JSONArray()).add(field);
    }

    static synchronized JSONArray fields(int companyId) {
        JSONArray fields = FIELDS.get(companyId);
        return fields == null ? new JSONArray() : fields;
    }

    /* Endpoints */

    static JSONObject create(ReimServer.Account me, JSONObject sent) {
        JSONObject item = stored(me, sent, ReimServer.nextId++);
        item.put("createdt", item.getIntValue("lastdt"));
        ITEMS.put(item.getIntValue("id"), item);
        FLOWS.put(item.getIntValue("id"), new JSONArray());
        return rate(item);
    }

    static JSONObject modify(ReimServer.Account me, JSONObject sent) {
        JSONObject old = ITEMS.get(sent.getIntValue("id"));
        if (old == null || old.getIntValue("uid") != me.id)
            return ReimServer.ok(new JSONArray().fluentAdd(ReimServer.data("status", 0).fluentPut("msg", "No such item")), null);
        JSONObject item = stored(me, sent, old.getIntValue("id"));
        item.put("createdt", old.getIntValue("createdt"));
        item.put("rid", old.getIntValue("rid"));
        JSONArray changes = new JSONArray();
        for (String key : item.keySet())
            if (!key.equals("lastdt") && !String.valueOf(item.get(key)).equals(String.valueOf(old.get(key))))
                changes.add(key + ": " + item.get(key));
        FLOWS.get(item.getIntValue("id")).add(new JSONObject().fluentPut("manager", me.id)
                .fluentPut("submitdt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
                .fluentPut("newvalue", String.join(", ", changes.toJavaList(String.class))));
        ITEMS.put(item.getIntValue("id"), item);
        return rate(item);
    }

    static JSONObject get(ReimServer.Account me, int id) {
        JSONObject item = ITEMS.containsKey(id) ? ITEMS.get(id) : DELETED.get(id);
        if (item == null || !visible(me, item))
            return ReimServer.error(-24, "No such item");
        return ReimServer.ok(item, null);
    }

    static JSONObject delete(ReimServer.Account me, int id) {
        JSONObject item = ITEMS.get(id);
        if (item == null || item.getIntValue("uid") != me.id)
            return ReimServer.error(-24, "No such item");
        if (item.getIntValue("rid") > 0)
            return ReimServer.error(-25, "The item is in a report");
        item.put("deleted", 1);
        DELETED.put(id, ITEMS.remove(id));
        return ReimServer.ok(ReimServer.data("id", String.valueOf(id)), null);
    }

    /** The user's items and own reports (Reports.REPORTS) changed since the time given. */
    static JSONObject sync(ReimServer.Account me, int since) {
        JSONArray items = new JSONArray(), reports = new JSONArray();
        for (JSONObject item : ITEMS.values())
            if (item.getIntValue("uid") == me.id && item.getIntValue("lastdt") >= since)
                items.add(item);
        for (JSONObject r : Reports.REPORTS.values())
            if (r.getIntValue("uid") == me.id && r.getIntValue("lastdt") >= since)
                reports.add(Reports.view(r, me, false));
        JSONObject d = ReimServer.data("items", items);
        d.put("reports", reports);
        return ReimServer.ok(d, null);
    }

    static JSONObject upload(String kind, String content, ReimServer.Account me) {
        if (content == null || content.isEmpty())
            return ReimServer.error(-24, "No file");
        int id = ReimServer.nextId++;
        FILES.put(kind + "/" + id, content.getBytes(StandardCharsets.UTF_8));
        JSONObject d = ReimServer.data("id", id);
        d.put("url", ReimServer.baseUrl() + "/" + kind + "/" + id);
        return ReimServer.ok(d, null);
    }

    /** Vendors near a point (within 5 km) or, with a keyword, those of the city whose name holds it. */
    static JSONObject vendors(Map<String, String> p) {
        JSONArray found = new JSONArray();
        for (Object[] v : VENDORS) {
            double km = p.containsKey("latitude") ? distance((double) v[2], (double) v[3],
                    Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude"))) : 0;
            boolean match = p.containsKey("keyword") ? v[1].equals(p.get("city")) && ((String) v[0]).contains(p.get("keyword"))
                    : km <= 5;
            if (match)
                found.add(new JSONObject().fluentPut("name", v[0]).fluentPut("address", v[1]).fluentPut("latitude", v[2])
                        .fluentPut("longitude", v[3]).fluentPut("distance", (int) (km * 1000)).fluentPut("s_photo_url", ""));
        }
        return new JSONObject().fluentPut("status", "OK").fluentPut("businesses", found);
    }

    /* Helpers */

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean visible(ReimServer.Account me, JSONObject item) {
        ReimServer.Account owner = ReimServer.accounts.get(item.getIntValue("uid"));
        return owner != null && (owner.id == me.id || owner.companyId == me.companyId && me.companyId > 0);
    }

    /** The item as stored: what the app sent, owned by the sender, its attachments as objects. */
    static JSONObject stored(ReimServer.Account me, JSONObject sent, int id) {
        JSONObject item = new JSONObject(new LinkedHashMap<>(sent));
        item.remove("local_id");
        item.remove("attachment_ids");
        item.put("id", id);
        item.put("uid", me.id);
        item.put("rid", 0);
        item.put("lastdt", ReimServer.now());
        JSONArray attachments = new JSONArray();
        for (Object a : ReimServer.ids(sent.getString("attachment_ids")))
            if (FILES.containsKey("attachment/" + a))
                attachments.add(new JSONObject().fluentPut("id", a).fluentPut("url", ReimServer.baseUrl() + "/attachment/" + a)
                        .fluentPut("filename", NAMES.get(a)));
        item.put("attachments", attachments);
        return item;
    }

    /** Create and modify answer a list with one entry: status, the item id and its currency's rate. */
    static JSONObject rate(JSONObject item) {
        double rate = ReimServer.RATES.getOrDefault(String.valueOf(item.getString("currency")).toLowerCase(), 100.0);
        item.put("rate", rate);
        return ReimServer.ok(new JSONArray().fluentAdd(ReimServer.data("status", 1).fluentPut("iid", item.getIntValue("id")).fluentPut("rate", rate)), null);
    }
}
