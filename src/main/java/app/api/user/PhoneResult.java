package app.api.user;

import app.api.result.PlainResult;

/**
 * Reply to a phone change or binding.
 */
public class PhoneResult extends PlainResult {

	public PhoneResult(Object data) {
		super(data);
	}
}
