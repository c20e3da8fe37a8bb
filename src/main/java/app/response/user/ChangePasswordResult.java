package app.response.user;

import app.api.result.PlainResult;

/**
 * Reply to a password change (PUT users).
 */
public class ChangePasswordResult extends PlainResult {

	public ChangePasswordResult(Object data) {
		super(data);
	}
}
