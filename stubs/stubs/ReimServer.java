/*
 * Runs an in-memory HTTP server on a loopback port whose handler trims slashes from the path,
 * answers download/ paths itself, offers the path to each Area's serve, and otherwise parses query
 * and body parameters and passes them to route. route answers the sign-in, sign-up and WeChat
 * paths first, then maps the bearer token to an account and asks each Area in order. Only then
 * does it try the signed-in paths, ending in code -14 without a session or -42 for an unknown
 * path. Requests and the synchronized test controls touch the shared static maps only while
 * holding the ReimServer class lock. stop() clears those maps and resets every Area.
 */
package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's own server (which cannot be had), plus WeChat's OAuth and share hosts.
 * In memory, on a free loopback port: accounts with passwords, verification codes, bearer tokens,
 * one company per sign-up. Replies use the app's envelope {"status","code","data"}; errors have
 * status 0, a code and data.msg. A missing or unknown token gets code -14 (session expired).
 * Tests and the start command call start(), set the app's reim.baseUrl to the URL it returns,
 * and stop() at the end.
 */
public class ReimServer {

    static class Account {
        int id;
        String phone = "", email = "", nickname = "", password = "", unionid = "", openid = "";
        String name = "", position = "", notificationToken = "";
        int companyId = -1;
        boolean admin;
        int managerId = -1;
        /** Ids from here on were made after the user's last profile: events reports them. */
        int profileSeen;
    }

    static class Company {
        int id;
        String name;
        int created;
    }

    /**
     * The endpoints of one part of the app, each in its own file of this package. route answers
     * a path it serves (me is null when the request has no valid token) or returns null;
     * serve writes raw bytes (files) and returns true when the path is its own.
     */
    interface Area {
        JSONObject route(String method, String path, Map<String, String> p, Account me);

        default boolean serve(HttpExchange ex, String path) throws IOException {
            return false;
        }

        void reset();
    }

    static final Area[] AREAS = {new Items(), new Reports(), new Statistics(), new Me(), new Messages(), new CompanyData(),
            new Guide(), new ThirdParty()};

    static HttpServer server;
    static final Map<Integer, Account> accounts = new LinkedHashMap<>();
    static final Map<Integer, Company> companies = new LinkedHashMap<>();
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<String, String> vcodes = new HashMap<>();
    /** WeChat stand-in: access token -> {openid, unionid} of the WeChat user it was issued for. */
    static final Map<String, String[]> weixinTokens = new HashMap<>();
    static final Random random = new Random();
    static String latestVersion = "1.0";
    static String weixinUnionid = "wx-union-1";
    static int nextId = 1;
    /** Exchange rates: CNY for 100 units of each currency. */
    static final Map<String, Double> RATES = Map.of("usd", 690.0, "eur", 750.0, "hkd", 88.5, "jpy", 5.9);

    /** Starts the server (once) and returns its base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ReimServer::handle);
            server.start();
        }
        return baseUrl();
    }

    static String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        accounts.clear();
        companies.clear();
        tokens.clear();
        vcodes.clear();
        weixinTokens.clear();
        latestVersion = "1.0";
        weixinUnionid = "wx-union-1";
        for (Area a : AREAS)
            a.reset();
    }

    /* Test controls */

    public static synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    /** The last code issued for a phone or e-mail (what the user would read in the SMS/e-mail). */
    public static synchronized String vcode(String account) {
        return vcodes.get(account);
    }

    /** Sets which WeChat user approves the next WeChat sign-in. */
    public static synchronized void setWeixinUser(String unionid) {
        weixinUnionid = unionid;
    }

    /**
     * Creates an account with a password; with companyName it joins that company, or founds it
     * (as admin) when there is none of that name.
     */
    public static synchronized int addAccount(String username, String password, String companyName) {
        Account a = newAccount(username);
        a.password = password;
        a.nickname = username;
        if (companyName != null) {
            Company c = companyByName(companyName);
            a.admin = c == null;
            a.companyId = (c == null ? newCompany(companyName) : c).id;
        }
        return a.id;
    }

    /** Creates an account that signs in as the given WeChat user, like addAccount. */
    public static synchronized int addWeixinAccount(String unionid, String companyName) {
        Account a = accounts.get(addAccount(null, "", companyName));
        a.unionid = unionid;
        a.openid = "openid-" + unionid;
        a.nickname = unionid;
        return a.id;
    }

    /** A token for an account, as if it had signed in. */
    public static synchronized String signIn(int userId) {
        return newToken(userId);
    }

    /** Ends every session of the user, so its next request gets code -14. */
    public static synchronized void expireSessions(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** A message from the company reaches the user, unread. */
    public static synchronized void addMessage(int userId) {
        Messages.notice(accounts.get(userId));
    }

    /* Dispatch */

    static void handle(HttpExchange ex) throws IOException {
        String body;
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if (path.startsWith("download/")) {
            download(ex, path);
            return;
        }
        for (Area a : AREAS)
            synchronized (ReimServer.class) {
                if (a.serve(ex, path))
                    return;
            }
        try {
            Map<String, String> p = params(ex);
            synchronized (ReimServer.class) {
                body = route(ex.getRequestMethod(), path, p, Messages.actingToken(bearer(ex), ex.getRequestHeaders().getFirst("X-Wingman"))).toJSONString();
            }
        } catch (RuntimeException e) {
            body = error(-1, String.valueOf(e)).toJSONString();
        }
        send(ex, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static JSONObject route(String method, String path, Map<String, String> p, String token) {
        switch (method + " " + path) {
            case "GET version": return version(p);
            case "POST oauth2": return oauth2(p);
            case "GET register/user": return checkUser(p);
            case "POST vcode": return issueVcode(p);
            case "GET vcode/verify": return ok(data("correct", codeMatches(p)), null);
            case "PUT resetpwd": return resetPassword(p);
            case "GET register/company": return ok(data("exist", companyByName(p.get("name")) != null), null);
            case "POST register/company": return registerCompany(p);
            case "GET sns/oauth2/access_token": return weixinToken();
            case "POST sns/share": return new JSONObject().fluentPut("errcode", 0).fluentPut("errmsg", "ok");
        }
        Account me = token == null || !tokens.containsKey(token) ? null : accounts.get(tokens.get(token));
        for (Area a : AREAS) {
            JSONObject r = a.route(method, path, p, me);
            if (r != null)
                return r;
        }
        if (me == null)
            return error(-14, "Session expired, please sign in again");
        switch (method + " " + path) {
            case "GET common/0": return ok(profile(me), null);
            case "POST oauth": return ok(profile(me), token);
            case "PUT users": return updateUser(me, p);
            case "POST notification/register":
                me.notificationToken = p.getOrDefault("token", "");
                return ok(new JSONObject(), null);
            case "GET badge":
                return ok(Reports.badge(me).fluentPut("message", Messages.unread(me.id)), null);
            case "GET events": return events(me);
            case "GET currency": return ok(new JSONObject().fluentPutAll(RATES), null);
            case "GET logout":
                tokens.remove(token);
                return ok(new JSONObject(), null);
        }
        return error(-42, "Unknown path " + path);
    }

    /* Endpoints */

    static JSONObject version(Map<String, String> p) {
        String version = p.getOrDefault("version", "");
        JSONObject d = data("is_latest", compareVersions(version, latestVersion) >= 0);
        d.put("is_supported", true);
        d.put("latest_version", latestVersion);
        d.put("package_url", baseUrl() + "/download/reim-" + latestVersion + ".apk");
        return ok(d, null);
    }

    /** The update package of the latest version; any other file is not found. */
    static void download(HttpExchange ex, String path) throws IOException {
        byte[] out;
        synchronized (ReimServer.class) {
            out = path.equals("download/reim-" + latestVersion + ".apk") ? packageBytes(latestVersion) : null;
        }
        send(ex, out, null);
    }

    /** The content of a version's package (what the app's installer would receive). */
    public static byte[] packageBytes(String version) {
        return ("reim package " + version).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Changes since the user's last profile: colleagues who joined since then. The stand-in keeps
     * no other change log, so the other lists are empty.
     */
    static JSONObject events(Account me) {
        JSONObject d = data("gid", me.companyId);
        JSONArray members = new JSONArray();
        for (Account a : accounts.values())
            if (a.companyId == me.companyId && me.companyId > 0 && a.id >= me.profileSeen)
                members.add(user(a));
        d.put("members", members);
        for (String key : new String[] {"managers", "member_report", "categories", "tags"})
            d.put(key, new JSONArray());
        d.put("active", me.companyId > 0);
        d.put("apply", "");
        return ok(d, null);
    }

    static JSONObject oauth2(Map<String, String> p) {
        Account a;
        if ("weixin".equals(p.get("grant_type"))) {
            String[] wx = weixin(p);
            if (wx == null)
                return error(-14, "Invalid WeChat token");
            a = byWeixin(wx[1]);
            if (a == null)
                return error(-13, "No account for this WeChat user");
        } else {
            a = byAccount(p.get("username"));
            if (a == null || a.password.isEmpty() || !a.password.equals(p.get("password")))
                return error(-12, "Wrong username or password");
        }
        if (p.containsKey("notification_token"))
            a.notificationToken = p.get("notification_token");
        String token = newToken(a.id);
        JSONObject d = data("access_token", token);
        d.put("token_type", "bearer");
        d.put("uid", a.id);
        return ok(d, token);
    }

    static JSONObject checkUser(Map<String, String> p) {
        if (p.containsKey("access_token")) {
            String[] wx = weixin(p);
            if (wx == null)
                return error(-14, "Invalid WeChat token");
            return ok(data("exist", byWeixin(wx[1]) != null), null);
        }
        String name = account(p);
        Account a = byAccount(name);
        JSONObject d = data("valid", isPhone(name) || isEmail(name));
        d.put("exist", a != null);
        d.put("nickname", a == null ? "" : a.nickname);
        d.put("avatar", "");
        return ok(d, null);
    }

    static JSONObject issueVcode(Map<String, String> p) {
        String name = account(p);
        if (!(isPhone(name) || isEmail(name)))
            return error(p.containsKey("phone") ? -8 : -7, "Invalid phone or e-mail");
        boolean reset = "1".equals(p.get("reset")) || "true".equals(p.get("reset"));
        if (!reset && byAccount(name) != null)
            return error(-21, "This account already exists");
        vcodes.put(name, newCode());
        return ok(new JSONObject(), null);
    }

    /** The phone or e-mail a request names. */
    static String account(Map<String, String> p) {
        return p.containsKey("phone") ? p.get("phone") : p.get("email");
    }

    /** The [openid, unionid] of the request's WeChat token, or null when it is not one of ours. */
    static String[] weixin(Map<String, String> p) {
        String[] wx = weixinTokens.get(p.get("access_token"));
        return wx == null || !wx[0].equals(p.get("openid")) ? null : wx;
    }

    static boolean codeMatches(Map<String, String> p) {
        String name = account(p);
        return name != null && p.get("vcode") != null && p.get("vcode").equals(vcodes.get(name));
    }

    /** Sets a new password after a code check; an unknown account is created as a personal one. */
    static JSONObject resetPassword(Map<String, String> p) {
        String name = account(p);
        if (!codeMatches(p))
            return error(-23, "Wrong verification code");
        if (p.getOrDefault("password", "").isEmpty())
            return error(-24, "Password missing");
        vcodes.remove(name);
        Account a = byAccount(name);
        if (a == null) {
            a = newAccount(name);
            a.nickname = name;
        }
        a.password = p.get("password");
        return ok(data("uid", a.id), newToken(a.id));
    }

    /** Creates a company and its admin: by phone/e-mail with a code, or by WeChat token. */
    static JSONObject registerCompany(Map<String, String> p) {
        String company = p.getOrDefault("company_name", "");
        if (company.isEmpty())
            return error(-24, "Company name missing");
        if (companyByName(company) != null)
            return error(-20, "This company name is taken");
        String phone = p.getOrDefault("phone", ""), email = p.getOrDefault("email", "");
        Account a;
        if (p.containsKey("access_token")) {
            String[] wx = weixin(p);
            if (wx == null)
                return error(-14, "Invalid WeChat token");
            if (byWeixin(wx[1]) != null)
                return error(-21, "This account already exists");
            a = newAccount(null);
            a.openid = wx[0];
            a.unionid = wx[1];
        } else {
            String code = p.getOrDefault("vcode", "");
            String name = code.equals(vcodes.get(phone)) ? phone : code.equals(vcodes.get(email)) ? email : null;
            if (code.isEmpty() || name == null)
                return error(-23, "Wrong verification code");
            if (byAccount(phone) != null || byAccount(email) != null)
                return error(-21, "This account already exists");
            if (p.getOrDefault("password", "").isEmpty())
                return error(-24, "Password missing");
            vcodes.remove(name);
            a = newAccount(null);
            a.password = p.get("password");
        }
        a.phone = phone;
        a.email = email;
        a.name = p.getOrDefault("name", "");
        a.nickname = a.name;
        a.position = p.getOrDefault("position", "");
        a.companyId = newCompany(company).id;
        a.admin = true;
        JSONObject d = data("uid", a.id);
        d.put("gid", a.companyId);
        return ok(d, newToken(a.id));
    }

    static JSONObject updateUser(Account me, Map<String, String> p) {
        if (p.containsKey("new_password")) {
            if (!me.password.isEmpty() && !me.password.equals(p.get("old_password")))
                return error(-6, "Wrong password");
            me.password = p.get("new_password");
        }
        if (p.containsKey("vcode") && !codeMatches(p))
            return error(-23, "Wrong verification code");
        for (String key : new String[] {"email", "phone"})
            if (byAccount(p.get(key)) != null && byAccount(p.get(key)) != me)
                return error(-21, "This account already exists");
        if (p.containsKey("nickname"))
            me.nickname = p.get("nickname");
        if (p.containsKey("email"))
            me.email = p.get("email");
        if (p.containsKey("phone"))
            me.phone = p.get("phone");
        if (p.containsKey("manager_id"))
            me.managerId = Integer.parseInt(p.get("manager_id"));
        return ok(user(me), null);
    }

    /** WeChat's code exchange: any fresh code stands for the WeChat user set by setWeixinUser. */
    static JSONObject weixinToken() {
        // Unlike WeChat's own endpoint, which checks the appid, secret and code and answers with
        // an errcode for a bad or already used code, this one reads no request parameter and never
        // fails. Its reply also lacks the refresh_token WeChat returns, and the token kept in
        // weixinTokens stays valid past the expires_in it reports.
        String token = "wx-" + UUID.randomUUID();
        String openid = "openid-" + weixinUnionid;
        weixinTokens.put(token, new String[] {openid, weixinUnionid});
        JSONObject o = new JSONObject();
        o.put("access_token", token);
        o.put("expires_in", 7200);
        o.put("openid", openid);
        o.put("unionid", weixinUnionid);
        o.put("scope", "snsapi_userinfo");
        return o;
    }

    /* The profile, in the shape classes.model.Profile parses */

    static JSONObject profile(Account me) {
        me.profileSeen = nextId;
        Company c = companies.get(me.companyId);
        JSONObject group = new JSONObject();
        group.put("groupid", c == null ? -1 : c.id);
        if (c != null) {
            group.put("group_name", c.name);
            group.put("createdt", c.created);
            group.put("lastdt", c.created);
            group.put("admin", me.admin ? 1 : 0);
            // no purchase is ever made here: every company stays on its trial (unpaid)
            group.put("trial", 1);
        }
        group.put("item_customization", Items.fields(me.companyId));
        JSONObject prof = user(me);
        prof.put("group", group);
        prof.put("report_setting", data("templates", Reports.templates(me.companyId)));
        prof.put("sob", new JSONArray());
        prof.put("fee_afford", new JSONArray());
        prof.put("has_password", !me.password.isEmpty());
        prof.put("risk", false);
        JSONArray members = new JSONArray();
        for (Account a : accounts.values())
            if (c != null && a.companyId == c.id)
                members.add(user(a));
        JSONArray categories = c == null ? new JSONArray() : CompanyData.categoryList(c.id);
        JSONArray tags = c == null ? new JSONArray() : CompanyData.tagList(c.id);
        JSONObject d = data("profile", prof);
        d.put("members", members);
        d.put("categories", categories);
        d.put("tags", tags);
        return d;
    }

    static JSONObject user(Account a) {
        JSONObject o = new JSONObject();
        o.put("id", a.id);
        o.put("email", a.email);
        o.put("phone", a.phone);
        o.put("nickname", a.nickname);
        o.put("admin", a.admin ? 1 : 0);
        o.put("manager_id", a.managerId);
        o.put("position", a.position);
        o.put("wechat", a.unionid);
        o.put("lastdt", 0);
        return o;
    }

    /* Store helpers */

    static Account newAccount(String username) {
        Account a = new Account();
        a.id = nextId++;
        if (username != null) {
            if (isPhone(username))
                a.phone = username;
            else
                a.email = username;
        }
        accounts.put(a.id, a);
        return a;
    }

    static Company newCompany(String name) {
        Company c = new Company();
        c.id = nextId++;
        c.name = name;
        c.created = now();
        companies.put(c.id, c);
        return c;
    }

    static String newToken(int userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    static Account byAccount(String name) {
        if (name == null || name.isEmpty())
            return null;
        for (Account a : accounts.values())
            if (name.equals(a.phone) || name.equalsIgnoreCase(a.email))
                return a;
        return null;
    }

    static Account byWeixin(String unionid) {
        for (Account a : accounts.values())
            if (unionid.equals(a.unionid))
                return a;
        return null;
    }

    static Company companyByName(String name) {
        for (Company c : companies.values())
            if (c.name.equalsIgnoreCase(name == null ? "" : name.trim()))
                return c;
        return null;
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** Dotted numeric compare: "1.10" > "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? num(x[i]) : 0, v = i < y.length ? num(y[i]) : 0;
            if (u != v)
                return Integer.compare(u, v);
        }
        return 0;
    }

    static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** Path segment i as a number, -1 when it is missing or not one. */
    static int seg(String[] s, int i) {
        return i < s.length && s[i].matches("\\d+") ? Integer.parseInt(s[i]) : -1;
    }

    /** The numbers of a comma-separated list of ids. */
    static JSONArray ids(String s) {
        JSONArray a = new JSONArray();
        for (String x : s == null ? new String[0] : s.split(","))
            if (x.trim().matches("\\d+"))
                a.add(Integer.parseInt(x.trim()));
        return a;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** A new six-digit verification code. */
    static String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /* Envelope */

    static JSONObject data(String key, Object value) {
        return new JSONObject().fluentPut(key, value);
    }

    static JSONObject ok(Object data, String serverToken) {
        JSONObject o = new JSONObject().fluentPut("status", 1).fluentPut("code", 0).fluentPut("data", data);
        if (serverToken != null)
            o.put("server_token", serverToken);
        return o;
    }

    static JSONObject error(int code, String msg) {
        return new JSONObject().fluentPut("status", 0).fluentPut("code", code).fluentPut("data", data("msg", msg));
    }

    /** Sends bytes with their content type (null: none); null bytes are 404 Not Found. */
    static void send(HttpExchange ex, byte[] out, String type) throws IOException {
        if (type != null)
            ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null)
                os.write(out);
        }
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /* Request reading: query string, url-encoded form, or multipart form */

    static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
    }

    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split > 0 && m.find())
                    p.put(m.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
            }
        } else {
            decodeForm(body, p);
        }
        return p;
    }

    static void decodeForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty())
            return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }
}
