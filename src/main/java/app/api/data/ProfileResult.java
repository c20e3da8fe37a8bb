/*
 * Builds a Profile from the whole reply object and reads two flags from its nested profile object.
 * All three are returned through getters.
 */
package app.api.data;

import classes.model.Profile;
import classes.utils.JsonUtils;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ProfileResult extends ApiResponse {

	private Profile profile;
	private boolean passwordSet;
	private boolean atRisk;

	public ProfileResult(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		try {
            final JSONObject obj = getData();
            profile = new Profile(obj);
            JSONObject o = obj.getJSONObject("profile");
            // The defaults passed here are true for has_password and false for risk.
            passwordSet = JsonUtils.getBoolean(o, "has_password", true);
            atRisk = JsonUtils.getBoolean(o, "risk", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	public Profile getProfile() {
		return profile;
	}

	public boolean isPasswordSet() {
		return passwordSet;
	}

	public boolean isAtRisk() {
		return atRisk;
	}
}
