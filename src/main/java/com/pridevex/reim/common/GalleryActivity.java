/*
 * Lets the user pick JPEG and PNG images from device storage in a grid and returns the chosen file
 * paths to the caller. onCreate binds the views and builds the GalleryAdapter with a
 * ConfirmTextUpdater that relabels the confirm button. It then starts an ImageQueryThread, which
 * posts an UpdateImageListRunnable to a Handler made here on the UI thread; that runnable calls
 * queryImagePaths and fills the adapter. The confirm button packs the adapter's selected paths
 * into the result intent.
 */
package com.pridevex.reim.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.GalleryAdapter;
import classes.utils.UiUtils;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends Activity
{
	/**
	 * ConfirmTextUpdater and UpdateImageListRunnable read this field directly. It is set in
	 * initViews, which runs before loadImages.
	 */
	GalleryAdapter adapter;
	
	@Bind(R.id.textView_noImage) TextView noImageTextView;
	@Bind(R.id.button_confirm) Button confirmButton;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_common_gallery);

		initViews();
		loadImages();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("GalleryActivity");
		MobclickAgent.onResume(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("GalleryActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
            goBack();
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	
	private void initViews()
	{
        ButterKnife.bind(this);

		ImageView backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});

		// Defaults to -1 when the caller gives no maxCount. The same value goes to the adapter and
		// to the label updater, so the limit shown on the button matches the one the adapter
		// enforces.
		int maxCount = getIntent().getIntExtra("maxCount", -1);
		adapter = new GalleryAdapter(getApplicationContext(), maxCount, new ConfirmTextUpdater(this, maxCount));
		final GridView galleryGridView = (GridView) findViewById(R.id.gridView_gallery);
		galleryGridView.setAdapter(adapter);
		
		confirmButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ArrayList<String> paths = adapter.getSelectedPaths();
				Intent intent = new Intent();
				// The selected paths are returned as a String array under the "paths" key.
				intent.putExtra("paths", paths.toArray(new String[paths.size()]));
				UiUtils.goBackWithResult(GalleryActivity.this, intent);
			}
		});
	}

	final void goBack()
	{
		UiUtils.goBack(this);
	}

	private void loadImages()
	{
		// Created on the UI thread during onCreate, so runnables posted to it run on the UI
		// thread.
		Handler handler = new Handler();
		Thread thread = new ImageQueryThread(this, handler);
		thread.start();
	}

	final ArrayList<String> queryImagePaths()
	{
		Cursor cursor = null;
		final ArrayList<String> paths = new ArrayList<>();

		try
		{
			String selection = MediaStore.Images.Media.MIME_TYPE + " = ? or " + MediaStore.Images.Media.MIME_TYPE + " = ?";
			String[] selectionArgs = {"image/jpeg", "image/png"};
			// Rows are sorted by DATE_TAKEN in SQL's default ascending order; the reversal below
			// puts the newest images first.
			cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN);
			if (cursor != null && cursor.getCount() > 0)
			{
				while (cursor.moveToNext())
				{
					int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					paths.add(cursor.getString(index));
				}
			}
		}
		catch (Exception exception)
		{
			// On failure the paths read so far are still returned, and the finally block closes
			// the cursor in every case.
			exception.printStackTrace();
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}

		Collections.reverse(paths);
		return paths;
	}

}
