package stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** STAND-IN (part of ReimServer): messages and invitations, the company, colleagues invited and proxies. */
class Messages implements ReimServer.Area {

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        return null;
    }

    @Override
    public void reset() {
    }
}
