/*
 * Finishes creating a tag in EditTagActivity. A successful reply sets the returned page id on
 * editingTag and saves the tag locally on the reply's thread. The UI thread then dismisses the
 * loading dialog and either reports the failure with the server's message or confirms and goes
 * back.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;

import app.api.result.PageIdResult;
import app.http.ResponseCallback;
import classes.utils.ActivityNavigator;
import classes.widget.LoadingDialog;

/**
 * Keeps the created tag under the id the server gave it and leaves the editor.
 */
class CreateTagCallback implements ResponseCallback
{
	final EditTagActivity activity;

	CreateTagCallback(EditTagActivity activity)
	{
		this.activity = activity;
	}

	public void onResult(Object object)
	{
		final PageIdResult result = new PageIdResult(object);
		if (result.isSuccess())
		{
			activity.editingTag.setServerID(result.getPageId());
			activity.dataManager.saveTag(activity.editingTag);
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				LoadingDialog.dismiss();
				// The early return on failure leaves the editor open, so the user can retry.
				if (!result.isSuccess())
				{
					ActivityNavigator.showToast(activity, R.string.failed_to_create_tag, result.getErrorMessage());
					return;
				}
				ActivityNavigator.showToast(activity, R.string.succeed_in_creating_tag);
				activity.goBack();
			}
		});
	}
}
