/*
 * Finishes deleting a category for either category screen. A successful reply deletes the category
 * from DataManager by its server id on the reply's thread. Then, on the UI thread, the loading
 * dialog closes, a toast reports the outcome and, on success, the list of the calling screen is
 * refreshed.
 */
package com.pridevex.reim.me;

import android.app.Activity;

import com.pridevex.reim.R;

import app.api.result.VoidResult;
import app.http.ResponseCallback;
import classes.model.Category;
import classes.utils.ActivityNavigator;
import classes.utils.DataManager;
import classes.widget.LoadingDialog;

/**
 * Deletes the category locally once the server has, then reloads the list it was deleted from
 * (CategoryActivity or SubCategoryActivity).
 */
class DeleteCategoryCallback implements ResponseCallback
{
	/**
	 * Typed as a plain Activity because both CategoryActivity and SubCategoryActivity hand
	 * themselves to this callback.
	 */
	final Activity activity;
	final Category category;

	DeleteCategoryCallback(Activity activity, Category category)
	{
		this.activity = activity;
		this.category = category;
	}

	public void onResult(Object object)
	{
		final VoidResult result = new VoidResult(object);
		if (result.isSuccess())
		{
			DataManager.getInstance().deleteCategory(category.getServerID());
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				LoadingDialog.dismiss();
				if (!result.isSuccess())
				{
					ActivityNavigator.showToast(activity, R.string.failed_to_delete_category, result.getErrorMessage());
					return;
				}
				ActivityNavigator.showToast(activity, R.string.succeed_in_deleting_category);
				// Only these two screens may be passed in. Anything that is not a CategoryActivity
				// is cast to SubCategoryActivity.
				if (activity instanceof CategoryActivity)
					((CategoryActivity) activity).refreshList();
				else
					((SubCategoryActivity) activity).refresh();
			}
		});
	}
}
