package app.response.user;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

/**
 * Reply to a username check (GET register/user): whether the name is a valid phone or e-mail, whether the account exists, and its nickname and avatar.
 */
public class CheckUsernameResponse extends ApiResponse {

	private boolean valid;
	private boolean existed;
	private String nickname;
	private String avatar;


	public CheckUsernameResponse(Object data) {
		super(data);
	}

	@Override
	protected void onSuccess() {
		valid = JsonUtils.getBoolean(getData(), "valid", false);
		existed = JsonUtils.getBoolean(getData(), "exist", false);
		nickname = JsonUtils.getString(getData(), "nickname", "");
		avatar = JsonUtils.getString(getData(), "avatar", "");
	}

	public boolean isValid() {
		return valid;
	}

	public boolean isExisted() {
		return existed;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}
}
