package network.response.user;

import app.http.ApiResponse;
import classes.model.Profile;

/**
 * Reply to handling a message: the refreshed profile.
 */
public class MessageHandleResponse extends ApiResponse {

	private Profile profile;

	public MessageHandleResponse(Object data) {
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
