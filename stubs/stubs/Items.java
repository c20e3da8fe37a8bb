package stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** STAND-IN (part of ReimServer): expense items, their images and attachments, and the vendor and place searches of outside map services. */
class Items implements ReimServer.Area {

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        return null;
    }

    @Override
    public void reset() {
    }
}
