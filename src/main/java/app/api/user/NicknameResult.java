package app.api.user;

import app.api.result.PlainResult;

/**
 * Reply to a nickname change (PUT users).
 */
public class NicknameResult extends PlainResult {

	public NicknameResult(Object data) {
		super(data);
	}
}
