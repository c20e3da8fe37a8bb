package app.response.user;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

/**
 * Reply to sending invitations (POST invites): data.promoted tells whether the inviter was promoted.
 */
public class InviteResponse extends ApiResponse {

	private boolean promoted;


	public InviteResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		promoted = JsonUtils.getBoolean(getData(), "promoted", false);
	}

	public boolean isPromoted() {
		return promoted;
	}
}
