package app.api.user;

import app.api.result.PlainResult;

/**
 * Reply that carries only the status and, on failure, data.msg.
 */
public class ApiStatusResult extends PlainResult {

	public ApiStatusResult(Object data) {
		super(data);
	}
}
