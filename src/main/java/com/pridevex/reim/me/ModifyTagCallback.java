/*
 * Finishes renaming a tag. After the server accepts the change, editingTag is saved locally. The
 * UI thread then dismisses the loading dialog and either shows the server's error and stays, or
 * confirms and goes back.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;

import app.api.result.VoidResult;
import app.http.ResponseCallback;
import classes.utils.ActivityNavigator;
import classes.widget.LoadingDialog;

/**
 * Keeps the renamed tag locally and leaves the editor.
 */
class ModifyTagCallback implements ResponseCallback
{
	final EditTagActivity activity;

	ModifyTagCallback(EditTagActivity activity)
	{
		this.activity = activity;
	}

	public void onResult(Object object)
	{
		final VoidResult result = new VoidResult(object);
		if (result.isSuccess())
		{
			// Local data changes only on success, so a failed rename leaves the stored tag as it
			// was.
			activity.dataManager.saveTag(activity.editingTag);
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				LoadingDialog.dismiss();
				if (!result.isSuccess())
				{
					ActivityNavigator.showToast(activity, R.string.failed_to_modify_tag, result.getErrorMessage());
					return;
				}
				ActivityNavigator.showToast(activity, R.string.succeed_in_modifying_tag);
				activity.goBack();
			}
		});
	}
}
