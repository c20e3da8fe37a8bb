/*
 * Finishes deleting a tag from TagActivity. A successful reply removes the tag from DataManager by
 * its server id. The UI thread then closes the loading dialog and either shows the server's error
 * or confirms and refreshes the list.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;

import app.api.result.VoidResult;
import app.http.ResponseCallback;
import classes.model.Tag;
import classes.utils.ViewUtils;
import classes.utils.DataManager;
import classes.widget.LoadingDialog;

/**
 * Deletes the tag locally once the server has, then reloads the list.
 */
class DeleteTagCallback implements ResponseCallback
{
	final TagActivity activity;
	/**
	 * Captured when the request is made, so the reply deletes exactly that tag whatever is
	 * selected later.
	 */
	final Tag tag;

	DeleteTagCallback(TagActivity activity, Tag tag)
	{
		this.activity = activity;
		this.tag = tag;
	}

	public void onResult(Object object)
	{
		final VoidResult result = new VoidResult(object);
		if (result.isSuccess())
		{
			DataManager.getInstance().deleteTag(tag.getServerID());
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				LoadingDialog.dismiss();
				if (!result.isSuccess())
				{
					ViewUtils.showToast(activity, R.string.failed_to_delete_tag, result.getErrorMessage());
					return;
				}
				ViewUtils.showToast(activity, R.string.succeed_in_deleting_tag);
				activity.refresh();
			}
		});
	}
}
