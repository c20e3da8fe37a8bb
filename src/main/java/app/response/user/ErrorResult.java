package app.response.user;

import app.api.result.PlainResult;

/**
 * A reply read only for its error message.
 */
public class ErrorResult extends PlainResult {

	public ErrorResult(Object data) {
		super(data);
	}
}
