package app.api.user;

import app.api.result.PlainResult;

/**
 * Reply to a password change (PUT users).
 */
public class PasswordResult extends PlainResult {

	public PasswordResult(Object data) {
		super(data);
	}
}
