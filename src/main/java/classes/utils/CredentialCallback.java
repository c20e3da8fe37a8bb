package classes.utils;

/**
 * Receives a WeChat sign-in: access token, openid and unionid.
 */
public interface CredentialCallback
{
	void onReceived(String token, String openId, String unionId);
}
