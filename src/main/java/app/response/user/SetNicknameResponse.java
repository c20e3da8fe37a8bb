package app.response.user;

import app.api.result.PlainResult;

/**
 * Reply to setting the nickname (PUT users).
 */
public class SetNicknameResponse extends PlainResult {

	public SetNicknameResponse(Object data) {
		super(data);
	}
}
