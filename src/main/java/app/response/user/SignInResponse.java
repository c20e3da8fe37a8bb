package app.response.user;

import app.http.ApiResponse;
import classes.model.Profile;

/**
 * Reply to a sign-in by token (POST oauth): the profile, in the shape of common/0.
 */
public class SignInResponse extends ApiResponse {

	private Profile profile;

	public SignInResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		profile = new Profile(getData());
	}

	public Profile getProfile() {
		return profile;
	}
}
