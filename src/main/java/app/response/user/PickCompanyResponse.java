package app.response.user;

import app.http.ApiResponse;
import classes.model.Profile;

/**
 * Reply to picking a company: the profile of the user in it.
 */
public class PickCompanyResponse extends ApiResponse {

	private Profile profile;

	public PickCompanyResponse(Object data) {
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
