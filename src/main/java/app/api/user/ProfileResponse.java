package app.api.user;

import app.api.result.PlainResult;

/**
 * Reply to a company sign-up (POST register/company); the new token is getServerToken().
 */
public class ProfileResponse extends PlainResult {

	public ProfileResponse(Object data) {
		super(data);
	}
}
