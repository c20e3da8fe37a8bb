/*
 * Editor for creating or changing a category's name and icon. initData copies the category from
 * the intent into editingCategory and keeps the original to detect changes. It also builds a fixed
 * list of ten icon resources with a parallel list of selection flags. initViews then sizes an icon
 * grid to the screen width and fills it. Icon clicks ($4) update the selection and rebuild the
 * grid, and Done ($2) sends a create or modify request through the methods at the bottom.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import classes.model.Category;
import classes.utils.ActivityNavigator;
import classes.utils.DataManager;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import network.request.category.CreateCategoryRequest;
import network.request.category.ModifyCategoryRequest;

import java.util.ArrayList;
import java.util.List;

public class EditCategoryActivity extends Activity
{
	DataManager dataManager;

	/**
	 * Preview of the chosen icon.
	 */
	ImageView iconView;
	/**
	 * Drawable IDs of the selectable icons; a category icon ID N maps to index N-1.
	 */
	List<Integer> iconResIds;
	/**
	 * Same length as iconResIds, with at most one entry true, because every click clears all
	 * entries before setting one.
	 */
	List<Boolean> iconSelected;
	ClearEditText nameInput;

	/**
	 * The category as received; Done compares editingCategory with it to skip unchanged saves.
	 */
	Category originalCategory;
	/**
	 * A separate object built from originalCategory; all edits go here.
	 */
	Category editingCategory;

	private LinearLayout iconContainer;

	/**
	 * Grid sizes in pixels, computed once in initViews.
	 */
	private int iconSize;
	private int iconSpacing;
	private int rowSpacing;
	private int columnCount;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_category);
		// initData must come before initViews, which reads editingCategory and iconResIds.
		initData();
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("EditCategoryActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("EditCategoryActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews()
	{
		// fit as many icons per row as the width allows, then spread the rest as spacing
		int screenWidth = ActivityNavigator.getScreenWidth(EditCategoryActivity.this);
		int padding = ActivityNavigator.dpToPixel(32.0);
		iconSize = ActivityNavigator.dpToPixel(40.0);
		iconSpacing = ActivityNavigator.dpToPixel(20.0);
		// n icons need n*40 + (n-1)*20 dp, so n = (width - 32 + 20) / 60; a 360 dp screen gives
		// 348 / 60 = 5 columns.
		columnCount = (screenWidth - padding + iconSpacing)
				/ (iconSize + iconSpacing);
		// The leftover width is split over the n-1 gaps, for example (360 - 32 - 5*40) / 4 = 32 dp
		// each.
		iconSpacing = (screenWidth - padding - (iconSize * columnCount))
				/ (columnCount - 1);
		rowSpacing = ActivityNavigator.dpToPixel(20.0);

		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new EditCategoryActivity$1(this));

		TextView doneTextView = (TextView) findViewById(R.id.doneTextView);
		doneTextView.setOnClickListener(new EditCategoryActivity$2(this));

		iconView = (ImageView) findViewById(R.id.iconView);
		nameInput = (ClearEditText) findViewById(R.id.nameInput);
		iconContainer = (LinearLayout) findViewById(R.id.iconContainer);
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		mainLayout.setOnClickListener(new EditCategoryActivity$3(this));

		// A server ID of -1 means a new category, so its name field stays blank.
		if (editingCategory.getServerID() != -1)
		{
			nameInput.setText(editingCategory.getName());
		}

		// A positive icon ID shows that icon in the preview, including one inherited from the
		// parent in initData.
		if (editingCategory.getIconID() > 0)
		{
			iconView.setImageResource(iconResIds.get(editingCategory
					.getIconID() - 1));
		}

		populateIcons();
	}

	final void populateIcons()
	{
		// Rebuilds the grid from scratch, so it can run after every selection change.
		iconContainer.removeAllViews();

		LinearLayout rowLayout = new LinearLayout(this);
		for (int i = 0; i < iconResIds.size(); i++)
		{
			// A new row starts every columnCount icons; with 5 columns, indexes 0 and 5 each open
			// a row.
			if (i % columnCount == 0)
			{
				rowLayout = new LinearLayout(this);

				LayoutParams rowParams = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				if (i != 0)
				{
					// Every row after the first gets the fixed row spacing above it.
					rowParams.topMargin = rowSpacing;
				}
				rowLayout.setLayoutParams(rowParams);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);

				iconContainer.addView(rowLayout);
			}

			ImageView icon = new ImageView(this);
			icon.setOnClickListener(new EditCategoryActivity$4(this, i));
			
			if (iconSelected.get(i))
			{
				// The selected slot shows the indicator drawable instead of its own icon.
				icon.setImageResource(R.drawable.indicator);
			}
			else
			{
				icon.setImageResource(iconResIds.get(i));
			}

			LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
			// The first icon of a row has no left margin, so the computed gaps exactly fill the
			// width.
			if (i % columnCount != 0)
			{
				iconParams.leftMargin = iconSpacing;
			}
			rowLayout.addView(icon, iconParams);
		}
	}

	final void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) EditCategoryActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
	}

	final void goBack()
	{
		hideKeyboard();
		ActivityNavigator.finishActivity(EditCategoryActivity.this);
	}

	private void initData()
	{
		dataManager = DataManager.getInstance();

		// The intent must carry a Category under "category"; CategoryActivity sends either a new
		// one or the selected one.
		originalCategory = (Category) getIntent().getSerializableExtra(
				"category");
		editingCategory = new Category(originalCategory);
		iconResIds = new ArrayList<Integer>();
		iconResIds.add(R.drawable.instruction_complete);
		iconResIds.add(R.drawable.instruction_phone);
		iconResIds.add(R.drawable.instruction_email);
		iconResIds.add(R.drawable.index);
		iconResIds.add(R.drawable.instruction_complete_checked);
		iconResIds.add(R.drawable.instruction_lock);
		iconResIds.add(R.drawable.instruction_phone_checked);
		iconResIds.add(R.drawable.instruction_email_checked);
		iconResIds.add(R.drawable.info);
		iconResIds.add(R.drawable.instruction_info);

		iconSelected = new ArrayList<Boolean>();
		for (int i = 0; i < iconResIds.size(); i++)
		{
			iconSelected.add(false);
		}

		// icon IDs are 1-based positions in iconResIds
		if (editingCategory.getIconID() > 0)
		{
			// The category's own icon comes first; for example, icon ID 3 marks index 2 as
			// selected.
			iconSelected.set(editingCategory.getIconID() - 1, true);
		}
		else if (editingCategory.getParentID() != 0)
		{
			// With no icon of its own and a nonzero parent ID, the category takes the parent's
			// icon in both editingCategory and the selection. That alone makes Done see a changed
			// icon ID and send a request.
			Category parentCategory = dataManager.getCategory(editingCategory
					.getParentID());
			if (parentCategory.getIconID() > 0)
			{
				editingCategory.setIconID(parentCategory.getIconID());
				iconSelected.set(parentCategory.getIconID() - 1, true);
			}
		}
	}

	final void clearIconSelection()
	{
		// Resets every slot so that a single true can then be set.
		for (int i = 0; i < iconSelected.size(); i++)
		{
			iconSelected.set(i, false);
		}
	}

	final void createCategory()
	{
		LoadingDialog.show();
		// Create and modify both send editingCategory, and each callback receives this activity.
		new CreateCategoryRequest(editingCategory).sendRequest(
				new CreateCategoryCallback(this));
	}

	final void updateCategory()
	{
		LoadingDialog.show();
		new ModifyCategoryRequest(editingCategory).sendRequest(
				new ModifyCategoryCallback(this));
	}
}
