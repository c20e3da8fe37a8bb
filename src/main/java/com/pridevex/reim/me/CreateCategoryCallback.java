/*
 * Finishes creating a category in EditCategoryActivity. On success, the server's page id is set on
 * editingCategory and it is saved locally. Then, on the UI thread, the loading dialog closes and
 * the editor either goes back or shows the server's error.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;

import app.api.result.PageIdResult;
import app.http.ResponseCallback;
import classes.utils.ActivityNavigator;
import classes.widget.LoadingDialog;

/**
 * Keeps the created category under the id the server gave it and leaves the editor.
 */
class CreateCategoryCallback implements ResponseCallback
{
	final EditCategoryActivity activity;

	CreateCategoryCallback(EditCategoryActivity activity)
	{
		this.activity = activity;
	}

	public void onResult(Object object)
	{
		final PageIdResult result = new PageIdResult(object);
		if (result.isSuccess())
		{
			// The id is set before saveCategory, so the local copy carries the server's id rather
			// than none.
			activity.editingCategory.setServerID(result.getPageId());
			activity.dataManager.saveCategory(activity.editingCategory);
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				LoadingDialog.dismiss();
				if (result.isSuccess())
					activity.goBack();
				else
					ActivityNavigator.showToast(activity, R.string.failed_to_create_category, result.getErrorMessage());
			}
		});
	}
}
