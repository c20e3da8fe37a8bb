package app.response.user;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

/**
 * Reply to a WeChat account check (GET register/user): data.exist tells whether the account is known.
 */
public class CheckUserResponse extends ApiResponse {

	private boolean existed;


	public CheckUserResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		existed = JsonUtils.getBoolean(getData(), "exist", false);
	}

	public boolean isExisted() {
		return existed;
	}
}
