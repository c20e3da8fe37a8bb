package stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN (part of ReimServer): the account's bindings (e-mail, phone, WeChat), the e-mail
 * verification mail and feedback. Profile fields and passwords are PUT users in ReimServer.
 */
public class Me implements ReimServer.Area {

    /** Feedback received: {user id, content, contact, client info}. */
    static final List<String[]> FEEDBACK = new ArrayList<>();

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        if (me == null)
            return null;
        switch (method + " " + path) {
            case "PUT bind": return unbind(me, p.getOrDefault("type", ""));
            case "POST bind": return bindWeixin(me, p);
            case "POST resend":
                // the verification mail carries a new code for the address
                if (me.email.isEmpty())
                    return ReimServer.error(-7, "No e-mail to verify");
                ReimServer.vcodes.put(me.email, ReimServer.newCode());
                return ReimServer.ok(new JSONObject(), null);
            case "POST feedback":
                FEEDBACK.add(new String[] {String.valueOf(me.id), p.getOrDefault("content", ""), p.getOrDefault("contact", ""),
                        p.getOrDefault("client_info", "")});
                return ReimServer.ok(new JSONObject(), null);
        }
        return null;
    }

    @Override
    public void reset() {
        FEEDBACK.clear();
    }

    /* Test controls */

    /** The feedback the user sent, each {content, contact, client info}. */
    public static synchronized List<String[]> feedback(int userId) {
        List<String[]> list = new ArrayList<>();
        for (String[] f : FEEDBACK)
            if (f[0].equals(String.valueOf(userId)))
                list.add(new String[] {f[1], f[2], f[3]});
        return list;
    }

    /* Endpoints */

    /** Type 0 unbinds WeChat, 1 the e-mail, 2 the phone; the account keeps at least one way in. */
    static JSONObject unbind(ReimServer.Account me, String type) {
        boolean weixin = !me.unionid.isEmpty(), email = !me.email.isEmpty(), phone = !me.phone.isEmpty();
        if (!(type.equals("0") && weixin || type.equals("1") && email || type.equals("2") && phone))
            return ReimServer.error(-24, "Nothing bound of this type");
        if ((weixin ? 1 : 0) + (email ? 1 : 0) + (phone ? 1 : 0) < 2)
            return ReimServer.error(-25, "The account needs another way to sign in");
        if (type.equals("0")) {
            me.unionid = "";
            me.openid = "";
        } else if (type.equals("1")) {
            me.email = "";
        } else {
            me.phone = "";
        }
        return ReimServer.ok(ReimServer.user(me), null);
    }

    /** Binds the WeChat user of an access token; the account's password proves the user. */
    static JSONObject bindWeixin(ReimServer.Account me, Map<String, String> p) {
        String[] wx = ReimServer.weixinTokens.get(p.get("token"));
        if (wx == null || !wx[0].equals(p.get("openid")) || !wx[1].equals(p.get("unionid")))
            return ReimServer.error(-26, "Invalid WeChat token");
        if (me.password.isEmpty() || !me.password.equals(p.get("password")))
            return ReimServer.error(-6, "Wrong password");
        ReimServer.Account owner = ReimServer.byWeixin(wx[1]);
        if (owner != null && owner != me)
            return ReimServer.error(-21, "This WeChat is bound to another account");
        me.openid = wx[0];
        me.unionid = wx[1];
        return ReimServer.ok(ReimServer.user(me), null);
    }
}
