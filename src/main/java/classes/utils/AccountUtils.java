package classes.utils;

import android.app.Activity;
import android.content.Intent;

import com.pridevex.reim.start.StartActivity;

/**
 * Sends the user to sign in. This build has no QQ SDK, so the QQ option leads to the sign-in screen.
 */
public class AccountUtils
{
	public static void startLogin(Activity activity, Object extras)
	{
		UiUtils.startActivity(activity, new Intent(activity, StartActivity.class));
	}
}
