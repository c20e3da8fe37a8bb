package network.response.user;

import app.api.result.PlainResult;

/**
 * Reply to sending a code to an e-mail address.
 */
public class EmailCodeResponse extends PlainResult {

	public EmailCodeResponse(Object data) {
		super(data);
	}
}
