package network.response.user;

import app.http.ApiResponse;
import classes.model.Message;

/**
 * Reply to a single message request (GET messages/single): the message itself.
 */
public class MessageDetailResponse extends ApiResponse {

	private Message message;

	public MessageDetailResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		message = Message.parse(getData());
	}

	public Message getMessageData() {
		return message;
	}
}
