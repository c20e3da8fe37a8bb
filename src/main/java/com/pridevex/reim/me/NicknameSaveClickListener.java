/*
 * Validates the typed nickname when done is tapped and then leaves, warns or saves it.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

class NicknameSaveClickListener implements View.OnClickListener
{
	final NicknameActivity activity;
	
	NicknameSaveClickListener(NicknameActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.hideKeyboard();
		String nickname = activity.nicknameEditText.getText().toString();

		// The checks run in this order, so offline even an unchanged name only shows the network
		// toast; next an unchanged name goes back, and an empty one warns and reopens the
		// keyboard.
		if (!NetworkUtils.isNetworkAvailable())
		{
			UiUtils.showToast(activity, R.string.error_network_unavailable);
		}
		else if (nickname.equals(activity.originalNickname))
		{
			activity.goBack();
		}
		else if (nickname.isEmpty())
		{
			UiUtils.showToast(activity, R.string.error_nickname_empty);
			UiUtils.showKeyboard(activity, activity.nicknameEditText);
		}
		else
		{
			// currentUser is the session's user object, so the new name is written into it before
			// updateNickname sends it.
			activity.currentUser.setNickname(nickname);
			activity.updateNickname();
		}
	}
}
