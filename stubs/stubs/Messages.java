/*
 * Keeps messages and proxy grants in two in-memory lists. Test controls and route create notices,
 * invitations and join requests through add, which takes each id from ReimServer.nextId and each
 * time from ReimServer.now. Route lists and reads messages, answers invitations and join requests,
 * and edits the company, its admins and the proxies. Accepting an invitation or a join request
 * with 2 moves the account into the message's company as a non-admin with managerId -1, and
 * answering marks the message handled and read. The public test controls lock ReimServer.class,
 * and reset empties both lists.
 */
package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.ReimServer.accounts;
import static stubs.ReimServer.companies;
import static stubs.ReimServer.error;
import static stubs.ReimServer.ok;

/**
 * STAND-IN (part of ReimServer): messages and invitations, the company, colleagues invited and proxies.
 * Messages: notices (type 1), invitations to a company (type 2, their code is the company id) and
 * requests to join a company (type 3, sent to its admins). Answering accept with status/permit 2,
 * refuse with 1. Proxies: a user (client) lets a colleague (proxy) act for them with a permission;
 * a request whose X-Wingman header names a client of the signed-in user is served as that client.
 */
public class Messages implements ReimServer.Area {

    static class Msg {
        int id, type, to, from, company, created;
        String title = "", text = "";
        boolean read, handled;
    }

    static final List<Msg> messages = new ArrayList<>();
    /** {client, proxy, permission} */
    static final List<int[]> proxies = new ArrayList<>();

    /* Test controls */

    /** A colleague of the company invites the account (what the app's invite sends). */
    public static void invite(int fromUserId, int toUserId) {
        synchronized (ReimServer.class) {
            invited(fromUserId, toUserId);
        }
    }

    static void invited(int fromUserId, int toUserId) {
        ReimServer.Account from = accounts.get(fromUserId);
        add(2, toUserId, fromUserId, from.companyId, "Invitation",
                from.nickname + " invites you to " + companies.get(from.companyId).name);
    }

    /** The account asks to join the company: each of its admins gets the request. */
    public static void requestToJoin(int userId, String companyName) {
        synchronized (ReimServer.class) {
            ReimServer.Company c = ReimServer.companyByName(companyName);
            for (ReimServer.Account a : accounts.values())
                if (a.admin && a.companyId == c.id)
                    add(3, a.id, userId, c.id, "Join request", accounts.get(userId).nickname + " asks to join " + c.name);
        }
    }

    /** The client lets the proxy act for them (what the client's proxy screen sends). */
    public static void addProxy(int clientId, int proxyId, int permission) {
        synchronized (ReimServer.class) {
            proxies.add(new int[] {clientId, proxyId, permission});
        }
    }

    /** How many messages of the type the user has. */
    public static int count(int userId, int type) {
        synchronized (ReimServer.class) {
            return (int) messages.stream().filter(m -> m.to == userId && m.type == type).count();
        }
    }

    /** How many of the user's messages are unread (the badge's count). */
    static int unread(int userId) {
        return (int) messages.stream().filter(m -> m.to == userId && !m.read).count();
    }

    /** The permission the client gave the proxy, -1 for none. */
    public static int permission(int clientId, int proxyId) {
        synchronized (ReimServer.class) {
            int[] e = proxy(clientId, proxyId);
            return e == null ? -1 : e[2];
        }
    }

    /* Store */

    static Msg add(int type, int to, int from, int company, String title, String text) {
        Msg m = new Msg();
        m.id = ReimServer.nextId++;
        m.type = type;
        m.to = to;
        m.from = from;
        m.company = company;
        m.title = title;
        m.text = text;
        m.created = ReimServer.now();
        messages.add(m);
        return m;
    }

    /** A plain notice from the company (ReimServer.addMessage). */
    static void notice(ReimServer.Account a) {
        add(1, a.id, -1, a.companyId, "Notice", "A message from your company");
    }

    static JSONObject json(Msg m) {
        JSONObject o = new JSONObject();
        o.put("id", m.id);
        o.put("type", m.type);
        o.put("title", m.title);
        o.put("msg", m.text);
        o.put("createdt", m.created);
        o.put("read", m.read ? 1 : 0);
        if (m.type == 2) {
            o.put("code", String.valueOf(m.company));
            o.put("gid", String.valueOf(m.company));
            o.put("invitee", m.to);
            o.put("actived", m.handled ? 1 : 0);
        } else if (m.type == 3) {
            o.put("approver", m.to);
            o.put("status", m.handled ? 1 : 0);
        }
        return o;
    }

    static Msg message(ReimServer.Account me, int id) {
        for (Msg m : messages)
            if (m.id == id && m.to == me.id)
                return m;
        return null;
    }

    static int[] proxy(int client, int proxy) {
        for (int[] e : proxies)
            if (e[0] == client && e[1] == proxy)
                return e;
        return null;
    }

    /** The token to serve a request with: the client's when X-Wingman names a client of the user. */
    static String actingToken(String token, String wingman) {
        Integer user = token == null ? null : ReimServer.tokens.get(token);
        if (user == null || wingman == null || proxy(Integer.parseInt(wingman.trim()), user) == null)
            return token;
        return ReimServer.newToken(Integer.parseInt(wingman.trim()));
    }

    static boolean member(ReimServer.Account a, ReimServer.Account me) {
        return a != null && a != me && me.companyId > 0 && a.companyId == me.companyId;
    }

    /* Endpoints */

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        if (me == null)
            return null;
        String[] seg = path.split("/");
        switch (method + " " + path) {
            case "GET messages/list": {
                JSONArray list = new JSONArray();
                for (int i = messages.size() - 1; i >= 0; i--)
                    if (messages.get(i).to == me.id)
                        list.add(json(messages.get(i)));
                return ok(list, null);
            }
            case "PUT invite": return answerInvite(me, p);
            case "POST set_admin": {
                for (Object id : ReimServer.ids(p.get("uid")))
                    if (member(accounts.get(id), me))
                        accounts.get(id).admin = true;
                return ok(new JSONObject(), null);
            }
            case "POST invites": return invites(me, p);
            case "GET groups": {
                JSONObject d = ReimServer.profile(me);
                JSONObject o = new JSONObject().fluentPut("ginfo", d.getJSONObject("profile").getJSONObject("group"));
                o.put("gmember", d.getJSONArray("members"));
                return ok(o, null);
            }
            case "POST groups": {
                String name = p.getOrDefault("name", "").trim();
                if (name.isEmpty())
                    return error(-24, "Company name missing");
                if (ReimServer.companyByName(name) != null && !"1".equals(p.get("force")) && !"true".equals(p.get("force")))
                    return error(-49, "A company of this name exists");
                me.companyId = ReimServer.newCompany(name).id;
                me.admin = true;
                me.managerId = -1;
                JSONObject d = ReimServer.profile(me);
                d.put("id", me.companyId);
                d.put("dt", companies.get(me.companyId).created);
                return ok(d, null);
            }
            case "PUT groups": {
                String name = p.getOrDefault("name", "").trim();
                if (!me.admin || me.companyId <= 0)
                    return error(-16, "Only the admin renames the company");
                if (name.isEmpty())
                    return error(-24, "Company name missing");
                companies.get(me.companyId).name = name;
                return ok(ReimServer.data("id", String.valueOf(me.companyId)), null);
            }
            case "GET wingman/0":
                return proxyList(me);
            case "GET wingman/1": {
                JSONArray list = new JSONArray();
                for (int[] e : proxies)
                    if (e[1] == me.id)
                        list.add(new JSONObject().fluentPut("uid", e[0]).fluentPut("permission", e[2]));
                return ok(list, null);
            }
            case "POST wingman":
            case "PUT wingman": {
                ReimServer.Account proxy = accounts.get(Integer.parseInt(p.getOrDefault("proxy", "-1")));
                if (!member(proxy, me))
                    return error(-70, "Not a colleague");
                int[] e = proxy(me.id, proxy.id);
                if (method.equals("POST") && e != null)
                    return error(-69, "This colleague is already a proxy");
                if (e == null)
                    proxies.add(e = new int[] {me.id, proxy.id, 0});
                e[2] = Integer.parseInt(p.getOrDefault("permission", "0"));
                return ok(new JSONObject(), null);
            }
        }
        if (method.equals("GET") && seg.length == 4 && path.startsWith("messages/single/")) {
            Msg m = message(me, Integer.parseInt(seg[3]));
            if (m == null || m.type != Integer.parseInt(seg[2]))
                return error(-38, "No such message");
            m.read = true;
            return ok(json(m), null);
        }
        if (method.equals("PUT") && seg.length == 2 && seg[0].equals("apply")) {
            Msg m = message(me, Integer.parseInt(seg[1]));
            if (m == null || m.type != 3 || m.handled || !me.admin || me.companyId != m.company)
                return error(-38, "This request was already answered");
            m.handled = true;
            m.read = true;
            if ("2".equals(p.get("permit"))) {
                ReimServer.Account a = accounts.get(m.from);
                a.companyId = m.company;
                a.admin = false;
                a.managerId = -1;
            }
            return ok(ReimServer.profile(me), null);
        }
        if (method.equals("DELETE") && seg.length == 2 && seg[0].equals("wingman")) {
            proxies.removeIf(e -> e[0] == me.id && e[1] == Integer.parseInt(seg[1]));
            return proxyList(me);
        }
        return null;
    }

    static JSONObject proxyList(ReimServer.Account me) {
        JSONArray list = new JSONArray();
        for (int[] e : proxies)
            if (e[0] == me.id)
                list.add(new JSONObject().fluentPut("wingid", e[1]).fluentPut("permission", e[2]));
        return ok(list, null);
    }

    /** Accept (2) joins the company of the invitation; an admin with colleagues hands over first (-39). */
    static JSONObject answerInvite(ReimServer.Account me, Map<String, String> p) {
        Msg invite = null;
        for (Msg m : messages)
            if (m.type == 2 && m.to == me.id && !m.handled && String.valueOf(m.company).equals(p.get("code")))
                invite = m;
        if (invite == null)
            return error(-38, "This invitation is no longer valid");
        if ("2".equals(p.get("status"))) {
            boolean colleagues = false, otherAdmin = false;
            for (ReimServer.Account a : accounts.values())
                if (member(a, me)) {
                    colleagues = true;
                    otherAdmin |= a.admin;
                }
            if (me.admin && colleagues && !otherAdmin)
                return error(-39, "Name another admin of your company first");
            me.companyId = invite.company;
            me.admin = false;
            me.managerId = -1;
        }
        invite.handled = true;
        invite.read = true;
        return ok(ReimServer.profile(me), null);
    }

    /** Invites phones and e-mails; those who have an account get the invitation as a message. */
    static JSONObject invites(ReimServer.Account me, Map<String, String> p) {
        if (me.companyId <= 0)
            return error(-16, "Join a company first");
        boolean registered = false;
        for (String contact : p.getOrDefault("invites", "").split(",")) {
            ReimServer.Account a = ReimServer.byAccount(contact.trim());
            if (a != null && a != me && a.companyId != me.companyId) {
                invited(me.id, a.id);
                registered = true;
            }
        }
        return ok(ReimServer.data("registered", registered), null);
    }

    @Override
    public void reset() {
        messages.clear();
        proxies.clear();
    }
}
