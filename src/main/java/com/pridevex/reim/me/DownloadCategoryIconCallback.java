/*
 * Writes a downloaded category icon to the category's icon path and then, on the UI thread, tells
 * the calling screen's adapter to redraw. A failed download or a failed write ends the callback
 * without touching the list.
 */
package com.pridevex.reim.me;

import android.app.Activity;

import app.http.ResponseCallback;
import classes.model.Category;
import network.response.download.IconResult;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a downloaded icon where the category looks for it and redraws the list showing it
 * (CategoryActivity or SubCategoryActivity).
 */
class DownloadCategoryIconCallback implements ResponseCallback
{
	final Activity activity;
	final Category category;

	DownloadCategoryIconCallback(Activity activity, Category category)
	{
		this.activity = activity;
		this.category = category;
	}

	public void onResult(Object object)
	{
		IconResult result = new IconResult(object);
		if (!result.isSuccess())
			return;
		// try-with-resources closes the stream even when the write throws. A file already at that
		// path is overwritten.
		try (FileOutputStream out = new FileOutputStream(category.getIconPath()))
		{
			out.write(result.getIcon());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// As with deletion, any activity that is not a CategoryActivity is treated as a
				// SubCategoryActivity.
				if (activity instanceof CategoryActivity)
					((CategoryActivity) activity).categoryAdapter.notifyDataSetChanged();
				else
					((SubCategoryActivity) activity).adapter.notifyDataSetChanged();
			}
		});
	}
}
