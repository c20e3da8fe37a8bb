/*
 * Wraps the logout reply, adding nothing to what PlainResult reads.
 */
package app.response.user;

import app.api.result.PlainResult;

/**
 * Reply to logout.
 */
public class LogoutResult extends PlainResult {

	public LogoutResult(Object data) {
		super(data);
	}
}
