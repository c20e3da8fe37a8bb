package stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** STAND-IN (part of ReimServer): the account (profile, e-mail, phone, WeChat, password), settings and feedback. */
class Me implements ReimServer.Area {

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        return null;
    }

    @Override
    public void reset() {
    }
}
