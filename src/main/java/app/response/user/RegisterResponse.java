package app.response.user;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

/**
 * Reply to a code check (GET vcode/verify): data.correct tells whether the code matches.
 */
public class RegisterResponse extends ApiResponse {

	private boolean codeCorrect;


	public RegisterResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		codeCorrect = JsonUtils.getBoolean(getData(), "correct", false);
	}

	public boolean isCodeCorrect() {
		return codeCorrect;
	}
}
