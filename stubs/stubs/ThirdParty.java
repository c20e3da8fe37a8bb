package stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** STAND-IN (part of ReimServer): taxi, travel and hotel order services (Didi, Uber, Elong, Qunar, Shenzhou, Yidao). */
class ThirdParty implements ReimServer.Area {

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        return null;
    }

    @Override
    public void reset() {
    }
}
