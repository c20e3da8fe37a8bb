package network.response.user;

import app.api.result.PlainResult;

/**
 * Reply to setting a manager (PUT users).
 */
public class ManagerSetBossResponse extends PlainResult {

	public ManagerSetBossResponse(Object data) {
		super(data);
	}
}
