package network.response.user;

import app.api.result.PlainResult;

/**
 * Reply to binding an e-mail address.
 */
public class EmailBindResponse extends PlainResult {

	public EmailBindResponse(Object data) {
		super(data);
	}
}
