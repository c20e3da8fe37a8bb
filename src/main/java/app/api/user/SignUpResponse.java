package app.api.user;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

/**
 * Reply to a company name check (GET register/company): data.exist tells whether the name is taken.
 */
public class SignUpResponse extends ApiResponse {

	private boolean existed;


	public SignUpResponse(Object data) {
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
