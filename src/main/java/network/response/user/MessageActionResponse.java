package network.response.user;

import app.http.ApiResponse;
import classes.model.Profile;

/**
 * Reply to acting on a message: the refreshed profile.
 */
public class MessageActionResponse extends ApiResponse {

	private Profile profile;

	public MessageActionResponse(Object data) {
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
