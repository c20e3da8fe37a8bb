package network.response.user;

import app.api.result.PlainResult;

/**
 * Reply to a message count request.
 */
public class MessageCountResponse extends PlainResult {

	public MessageCountResponse(Object data) {
		super(data);
	}
}
