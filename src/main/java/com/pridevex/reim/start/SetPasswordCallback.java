/*
 * Handles the response to a set-password request, parsed as a SendCodeResponse. In both cases it
 * resets the next button's progress on the UI thread. On success, it opens the activity's verify
 * page with the stored username and the fragment's reset mode. Otherwise it shows the response
 * message.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.SendCodeResponse;
import classes.utils.UiUtils;

class SetPasswordCallback implements ResponseCallback
{
	final String username;
	final SetPasswordFragment fragment;
	
	SetPasswordCallback(SetPasswordFragment f, String u)
	{
		fragment = f;
		username = u;
	}
	
	public void onResult(Object obj)
	{
		final SendCodeResponse response = new SendCodeResponse(obj);
		if (response.isSuccess())
		{
			fragment.getActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					fragment.nextButton.setProgress(0);
					((StartActivity) fragment.getActivity()).showVerifyPage(username, fragment.resetMode);
				}
			});
		}
		else
		{
			fragment.getActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					fragment.nextButton.setProgress(0);
					UiUtils.showToast(fragment.getActivity(), response.getMessage());
				}
			});
		}
	}

}
