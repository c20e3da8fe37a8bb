/*
 * Handles the sign-in response by wrapping the raw result in a ProfileResult. On success, it
 * updates the fragment's current user, hands that user to DataManager, saves the profile, fills
 * the button's progress and opens MainActivity 500 ms later. On failure, it clears the current
 * user, resets the button and shows the response message.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.data.ProfileResult;
import classes.model.Profile;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import com.pridevex.reim.main.MainActivity;

class PasswordSignInCallback implements ResponseCallback
{final PasswordFragment fragment;
	
	PasswordSignInCallback(PasswordFragment f)
	{
		fragment = f;
	}
	
	public void onResult(Object obj)
	{
		final ProfileResult result = new ProfileResult(obj);
		
		if (result.isSuccess())
		{
			fragment.currentUser.update(result);
			DataManager.getInstance().setUser(fragment.currentUser.getUser());
			Profile.saveProfile(result.getProfile());
			
			// View changes go through runOnUiThread, so they run on the main thread whichever
			// thread calls onResult.
			fragment.getActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					fragment.signInButton.setProgress(100);
					
					fragment.signInButton.postDelayed(new Runnable()
					{
						public void run()
						{
							UiUtils.goToActivity(fragment.getActivity(), MainActivity.class);	
						}
					}, 500);
				}
			});
		}
		else
		{
			fragment.currentUser.clear();
			
			fragment.getActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					fragment.signInButton.setProgress(0);
					UiUtils.showToast(fragment.getActivity(), result.getMessage());
				}
			});
		}
	}
}
