/*
 * Captures a version-check reply: whether the client is latest and supported, the latest version
 * string and a package URL. isLatest and isLatestVersion return the same field, as do
 * getPackageUrl and getDownloadURL.
 */
package app.api.data;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class VersionResult extends ApiResponse {

	private boolean latest;
	private boolean supported;
	private String latestVersion;
	private String packageUrl;

	public VersionResult(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		try {
			final JSONObject obj = getData();
			latest = JsonUtils.getBoolean(obj, "is_latest", false);
			// The defaults passed are false for is_latest and true for is_supported, and the two
			// strings default to empty rather than null.
			supported = JsonUtils.getBoolean(obj, "is_supported", true);
			latestVersion = JsonUtils.getString(obj, "latest_version", "");
			packageUrl = JsonUtils.getString(obj, "package_url", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public boolean isLatest() {
		return latest;
	}

	public boolean isLatestVersion() {
		return latest;
	}

	public boolean isSupported() {
		return supported;
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public String getPackageUrl() {
		return packageUrl;
	}

	public String getDownloadURL() {
		return packageUrl;
	}
}
