package app.api.user;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

/**
 * Reply to a sign-in (POST oauth2): data.access_token is the bearer token for later requests.
 */
public class SignInResponse extends ApiResponse {

	private String accessToken;


	public SignInResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		accessToken = JsonUtils.getString(getData(), "access_token", "");
	}

	public String getAccessToken() {
		return accessToken;
	}
}
