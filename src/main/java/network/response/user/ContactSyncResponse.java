package network.response.user;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

/**
 * Reply to a contact upload: data.registered tells whether any contact already uses the app.
 */
public class ContactSyncResponse extends ApiResponse {

	private boolean registered;


	public ContactSyncResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		registered = JsonUtils.getBoolean(getData(), "registered", false);
	}

	public boolean isRegistered() {
		return registered;
	}
}
