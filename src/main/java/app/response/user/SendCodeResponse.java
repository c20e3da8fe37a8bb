package app.response.user;

import app.api.result.PlainResult;

/**
 * Reply to a verification-code request (POST vcode).
 */
public class SendCodeResponse extends PlainResult {

	public SendCodeResponse(Object data) {
		super(data);
	}
}
