package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN (part of ReimServer) for the taxi, travel and hotel order services the app imports
 * from (Didi, Uber, Elong, Qunar, Shenzhou, Yidao), which cannot be had, and for the app server's
 * endpoints that bind them. Each service keeps the orders a test put there, per account; it sends
 * codes (read back with code()), signs in with them and hands out tokens that its order
 * endpoints then require. Shenzhou and Yidao also ask for a captcha (an image with the code drawn on it)
 * before they send a code; unbinding drops every binding of the app's account.
 */
public class ThirdParty implements ReimServer.Area {

    /** Orders per service and account (Didi: phone). */
    static final Map<String, List<JSONObject>> orders = new HashMap<>();
    /** Codes sent, per service and account. */
    static final Map<String, String> codes = new HashMap<>();
    /** Tokens handed out: token -> service and account. */
    static final Map<String, String> serviceTokens = new HashMap<>();
    /** Accounts of the app bound to a service: service and user id -> service account. */
    static final Map<String, String> bindings = new LinkedHashMap<>();
    static final Map<String, String> passwords = new HashMap<>();
    /** Points of the map ("latitude,longitude") -> city. */
    static final Map<String, String> places = new HashMap<>();

    /** Puts a Didi ride into the orders of a Didi account (a phone). */
    public static synchronized void addDidiOrder(String phone, String id, String from, String to, String time,
            double price, String city) {
        orders.computeIfAbsent("didi " + phone, k -> new ArrayList<>()).add(new JSONObject().fluentPut("orderid", id)
                .fluentPut("from_name", from).fluentPut("to_name", to).fluentPut("departure_time", time)
                .fluentPut("total_price", 0).fluentPut("price", price).fluentPut("city_name", city).fluentPut("hidden", 0));
    }

    /** An account of a service that signs in with a password (Uber, Elong). */
    public static synchronized void addAccount(String service, String username, String password) {
        passwords.put(service + " " + username, password);
    }

    /** Puts a completed Uber trip between two points (latitude, longitude) into an account's trips. */
    public static synchronized void addUberTrip(String email, String id, int startTime, double price, double[] from, double[] to) {
        orders.computeIfAbsent("uber " + email, k -> new ArrayList<>()).add(new JSONObject().fluentPut("request_id", id)
                .fluentPut("status", "completed").fluentPut("start_time", startTime).fluentPut("price", price)
                .fluentPut("start_location", point(from)).fluentPut("end_location", point(to)));
    }

    /** Names the city a point of the map lies in. */
    public static synchronized void addPlace(double latitude, double longitude, String city) {
        places.put(latitude + "," + longitude, city);
    }

    /** Puts an Elong order of a type (0 train, 1 flight, 2 hotel) into an account's orders. */
    public static synchronized void addElongOrder(String username, int type, String id, int time, double amount,
            String vendor, String from, String to) {
        orders.computeIfAbsent("elong " + username, k -> new ArrayList<>()).add(new JSONObject().fluentPut("name", id)
                .fluentPut("type", type).fluentPut("kind", time).fluentPut("amount", amount).fluentPut("reference", vendor)
                .fluentPut("note", from).fluentPut("memo", to));
    }

    /**
     * Puts a Qunar order of a type into the orders of a phone: its status label (as the order page
     * shows it), amount, route ("from-to") and time ("yyyy-MM-dd HH:mm").
     */
    public static synchronized void addQunarOrder(String phone, int type, String id, String label, double amount,
            String route, String time) {
        orders.computeIfAbsent("qunar " + phone, k -> new ArrayList<>()).add(new JSONObject().fluentPut("id", id)
                .fluentPut("type", type).fluentPut("label", label).fluentPut("amount", amount).fluentPut("route", route)
                .fluentPut("time", time));
    }

    /** Puts a Shenzhou or Yidao ride (time in seconds) into the orders of an account (a phone). */
    public static synchronized void addRide(String service, String phone, String id, String from, String to, int time, double price) {
        orders.computeIfAbsent(service + " " + phone, k -> new ArrayList<>()).add(new JSONObject().fluentPut("id", id)
                .fluentPut("start", from).fluentPut("destination", to).fluentPut("time", time).fluentPut("price", price)
                .fluentPut("order_id", orders.get(service + " " + phone).size() + 1));
    }

    /** The code drawn on the last captcha shown to a Shenzhou user id, or on Yidao's last captcha ("yidao"). */
    public static synchronized String captcha(String key) {
        return codes.get("captcha " + key);
    }

    /** An account of the app bound earlier to the Shenzhou or Yidao account of a phone: its token. */
    public static synchronized String bind(String service, int userId, String phone) {
        bindings.put(service + " " + userId, phone);
        return newToken(service + " " + phone);
    }

    /** The Shenzhou or Yidao account an account of the app is bound to, or null. */
    public static synchronized String binding(String service, int userId) {
        return bindings.get(service + " " + userId);
    }

    static JSONObject point(double[] p) {
        return new JSONObject().fluentPut("latitude", p[0]).fluentPut("longitude", p[1]);
    }

    /** The last code a service sent to an account (what the user would read). */
    public static synchronized String code(String service, String account) {
        return codes.get(service + " " + account);
    }

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        String[] part = path.split("/");
        if (part[0].equals("didi"))
            return didi(part[1], p);
        if (part[0].equals("uber") || part[0].equals("baidu"))
            return uber(part[1], p);
        if (part[0].equals("elong"))
            return elong(part[1], p);
        if (part[0].equals("qunar"))
            return qunar(p);
        if (me == null)
            return null;
        switch (method + " " + part[0]) {
            case "POST didi_bind": return didiBind(me, p);
            case "GET didi_orders": return didiOrders(me, Integer.parseInt(part[1]));
            case "POST third_unbind": return unbind(me);
        }
        if (part[0].equals("shenzhou") || part[0].equals("yidao"))
            return ride(part[0], part[1], p, me);
        return null;
    }

    /* Didi's passenger host: {"errno":0,...}; an order query without a valid token has no errno. */

    JSONObject didi(String action, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        JSONObject r = new JSONObject();
        switch (action) {
            case "code":
                codes.put("didi " + phone, ReimServer.newCode());
                return r.fluentPut("errno", 0);
            case "login":
                if (!p.getOrDefault("code", "").equals(codes.get("didi " + phone)))
                    return r.fluentPut("errno", 1).fluentPut("errmsg", "wrong code");
                return r.fluentPut("errno", 0).fluentPut("token", newToken("didi " + phone));
        }
        JSONObject order = find("didi " + phone, "orderid", p.get("oid"));
        if (!("didi " + phone).equals(serviceTokens.get(p.get("token"))) || order == null)
            return r;
        return r.fluentPut("errno", 0).fluentPut("coupon", new JSONObject().fluentPut("cost", Math.round(order.getDoubleValue("price") * 100)))
                .fluentPut("base", new JSONObject().fluentPut("city_name", order.getString("city_name")));
    }

    /* Uber's host ({"messageType":"OK",...} on sign-in, {"trips":[...]}) and the map's geocoder ({"status":0,...}) */

    JSONObject uber(String action, Map<String, String> p) {
        JSONObject r = new JSONObject();
        switch (action) {
            case "login":
                String email = p.getOrDefault("email", "");
                if (!p.getOrDefault("password", "").equals(passwords.get("uber " + email)))
                    return r.fluentPut("messageType", "Error").fluentPut("description", "wrong e-mail or password");
                String uuid = UUID.randomUUID().toString();
                return r.fluentPut("messageType", "OK").fluentPut("client", new JSONObject().fluentPut("uuid", uuid)
                        .fluentPut("token", newToken("uber " + email + " " + uuid)));
            case "trips":
                String account = serviceTokens.getOrDefault(p.get("token"), "");
                if (!account.endsWith(" " + p.get("uuid")))
                    return r.fluentPut("message", "unauthorized");
                List<JSONObject> all = orders.getOrDefault(account.substring(0, account.lastIndexOf(' ')), new ArrayList<>());
                int offset = Integer.parseInt(p.get("offset"));
                return r.fluentPut("trips", new JSONArray(new ArrayList<>(all.subList(Math.min(all.size(), offset * 10),
                        Math.min(all.size(), offset * 10 + 10)))));
            case "geoconv":
                String[] first = p.getOrDefault("coords", "").split(";")[0].split(",");
                if (first.length < 2)
                    return r.fluentPut("status", 1);
                return r.fluentPut("status", 0).fluentPut("result", new JSONObject().fluentPut("location", new JSONObject()
                        .fluentPut("lat", Double.parseDouble(first[0])).fluentPut("lng", Double.parseDouble(first[1]))));
            default:
                String[] at = p.getOrDefault("location", "").split(",");
                String city = at.length < 2 ? null : places.get(Double.parseDouble(at[0]) + "," + Double.parseDouble(at[1]));
                if (city == null)
                    return r.fluentPut("status", 1);
                return r.fluentPut("status", 0).fluentPut("result", new JSONObject().fluentPut("addressComponent",
                        new JSONObject().fluentPut("city", city)));
        }
    }

    /* Elong's host: {"ErrorCode":0,...}; a sign-in makes the token sent with it valid for the account. */

    JSONObject elong(String action, Map<String, String> p) {
        String username = p.getOrDefault("username", "");
        JSONObject r = new JSONObject();
        if (action.equals("login")) {
            if (!p.getOrDefault("password", "").equals(passwords.get("elong " + username)))
                return r.fluentPut("ErrorCode", 1);
            serviceTokens.put(p.get("token"), "elong " + username);
            return r.fluentPut("ErrorCode", 0);
        }
        if (!("elong " + username).equals(serviceTokens.get(p.get("token"))))
            return r.fluentPut("ErrorCode", 2);
        if (action.equals("verify"))
            return r.fluentPut("ErrorCode", 0);
        JSONArray list = new JSONArray();
        for (JSONObject o : orders.getOrDefault("elong " + username, new ArrayList<>()))
            if (o.getString("type").equals(p.get("type")))
                list.add(o);
        return r.fluentPut("ErrorCode", 0).fluentPut("Orders", list);
    }

    /* Qunar's touch site: a code (and msign) for a phone, then the order page as HTML. */

    JSONObject qunar(Map<String, String> p) {
        String phone = p.getOrDefault("mobile", "");
        codes.put("qunar " + phone, ReimServer.newCode());
        return new JSONObject().fluentPut("code", 100016).fluentPut("msign", newToken("qunar " + phone));
    }

    @Override
    public boolean serve(HttpExchange ex, String path) throws IOException {
        if (path.equals("images/vcode.php")) {
            ReimServer.send(ex, captchaImage("yidao"), "image/png");
            return true;
        }
        if (!path.equals("qunar/orders"))
            return false;
        Map<String, String> p = ReimServer.params(ex);
        String phone = p.getOrDefault("mobile", "");
        StringBuilder html = new StringBuilder("<html><body>");
        if (("qunar " + phone).equals(serviceTokens.get(p.get("msign"))) && p.getOrDefault("vcode", "").equals(codes.get("qunar " + phone))) {
            html.append("<ul id=\"orderdetail\">");
            for (JSONObject o : orders.getOrDefault("qunar " + phone, new ArrayList<>())) {
                if (!o.getString("type").equals(p.get("type")))
                    continue;
                html.append("<li data-orderno=\"").append(o.getString("id")).append("\" data-ordernum=\"").append(o.getString("id"))
                        .append("\"><div><div><span>").append(o.getString("label")).append("</span><span></span><span>Y")
                        .append(o.getString("amount")).append("</span></div><div><span>").append(o.getString("id")).append(' ')
                        .append(o.getString("route")).append("</span><span>Date ").append(o.getString("time"))
                        .append("</span></div></div></li>");
            }
            html.append("</ul>");
        }
        ReimServer.send(ex, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        return true;
    }

    /* The app server's side */

    JSONObject didiBind(ReimServer.Account me, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!("didi " + phone).equals(serviceTokens.get(p.get("token"))))
            return ReimServer.error(-61, "Didi did not accept the token");
        bindings.put("didi " + me.id, phone);
        return didiOrders(me, 0);
    }

    JSONObject didiOrders(ReimServer.Account me, int page) {
        String phone = bindings.get("didi " + me.id);
        if (phone == null)
            return ReimServer.error(-62, "No Didi account is bound");
        List<JSONObject> all = orders.getOrDefault("didi " + phone, new ArrayList<>());
        JSONArray data = new JSONArray();
        for (int i = page * 10; i < Math.min(all.size(), page * 10 + 10); i++)
            data.add(all.get(i));
        return ReimServer.ok(new JSONObject().fluentPut("havenext", all.size() > page * 10 + 10 ? 1 : 0).fluentPut("data", data), null);
    }

    /* Shenzhou and Yidao through the app server: captcha, code to the phone, binding, orders, import */

    JSONObject ride(String service, String action, Map<String, String> p, ReimServer.Account me) {
        String phone = p.getOrDefault("phone", "");
        String captchaKey = service.equals("yidao") ? "yidao" : p.getOrDefault("user_id", "");
        switch (action) {
            case "status":
                return ReimServer.ok(new JSONObject().fluentPut("captcha", Base64.getEncoder().encodeToString(captchaImage(captchaKey))), null);
            case "verify":
                if (!p.getOrDefault("captcha", "").equals(codes.get("captcha " + captchaKey)))
                    return ReimServer.error(-71, "wrong captcha");
                codes.put(service + " " + phone, ReimServer.newCode());
                return ReimServer.ok(new JSONObject(), null);
            case "bind":
                if (!p.getOrDefault("code", "").equals(codes.get(service + " " + phone)))
                    return ReimServer.error(-72, "wrong code");
                serviceTokens.put(p.get("token"), service + " " + phone);
                bindings.put(service + " " + me.id, phone);
                return ReimServer.ok(new JSONObject(), null);
        }
        String account = serviceTokens.get(p.get("token"));
        String bound = bindings.get(service + " " + me.id);
        if (action.equals("import") && bound != null) {
            JSONObject order = find(service + " " + bound, "order_id", p.get("order_id"));
            if (order == null)
                return ReimServer.error(-74, "no such order");
            Items.create(me, new JSONObject().fluentPut("amount", order.getDoubleValue("price")).fluentPut("category", -1)
                    .fluentPut("merchants", order.getString("start") + " - " + order.getString("destination"))
                    .fluentPut("dt", order.getIntValue("time")).fluentPut("import_type", Integer.parseInt(p.getOrDefault("source_type", "0")))
                    .fluentPut("import_id", order.getString("id")).fluentPut("uids", String.valueOf(me.id)).fluentPut("currency", "CNY"));
            return ReimServer.ok(new JSONObject().fluentPut("expense", order), null);
        }
        if (account == null || !account.equals(service + " " + bound))
            return ReimServer.error(-73, "not bound");
        List<JSONObject> all = orders.getOrDefault(account, new ArrayList<>());
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        return ReimServer.ok(new JSONObject().fluentPut("orders", new JSONArray(new ArrayList<>(service.equals("yidao") ? all
                : all.subList(Math.min(all.size(), page * 10 - 10), Math.min(all.size(), page * 10))))), null);
    }

    /** A new captcha for the key: its code drawn as a PNG. */
    static synchronized byte[] captchaImage(String key) {
        String code = String.valueOf(1000 + ReimServer.random.nextInt(9000));
        codes.put("captcha " + key, code);
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.drawString(code, 20, 20);
        g.dispose();
        return ReimServer.png(image);
    }

    JSONObject unbind(ReimServer.Account me) {
        bindings.keySet().removeIf(k -> k.endsWith(" " + me.id));
        return ReimServer.ok(new JSONObject(), null);
    }

    static String newToken(String account) {
        String token = UUID.randomUUID().toString();
        serviceTokens.put(token, account);
        return token;
    }

    static JSONObject find(String account, String key, String id) {
        for (JSONObject o : orders.getOrDefault(account, new ArrayList<>()))
            if (o.getString(key).equals(id))
                return o;
        return null;
    }

    @Override
    public void reset() {
        orders.clear();
        codes.clear();
        serviceTokens.clear();
        bindings.clear();
        passwords.clear();
        places.clear();
    }
}
