/*
 * onSuccess runs each element of the data array through Message.parse into messages, and also adds
 * the unread ones to unreadMessages, so both lists hold the same Message objects.
 */
package network.response.user;

import app.http.ApiResponse;
import classes.model.Message;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to the message list (GET messages/list): data is an array of messages.
 */
public class MessageListResponse extends ApiResponse {

	private List<Message> messages;
	private List<Message> unreadMessages;

	public MessageListResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		// Both lists start empty, so a missing data array leaves empty lists, not null; their
		// order follows the array.
		messages = new ArrayList<>();
		unreadMessages = new ArrayList<>();
		JSONArray array = getDataArray();
		for (int i = 0; array != null && i < array.size(); i++) {
			Message message = Message.parse(array.getJSONObject(i));
			messages.add(message);
			if (!message.isRead())
				unreadMessages.add(message);
		}
	}

	public List<Message> getMessages() {
		return messages;
	}

	public List<Message> getUnreadMessages() {
		return unreadMessages;
	}
}
