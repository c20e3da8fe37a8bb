package app.api.user;

import app.api.result.PlainResult;

/**
 * Reply to a password reset (PUT resetpwd); the new token is getServerToken().
 */
public class SignInResponse2 extends PlainResult {

	public SignInResponse2(Object data) {
		super(data);
	}
}
