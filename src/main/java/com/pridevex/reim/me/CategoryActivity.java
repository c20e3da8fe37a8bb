/*
 * Screen listing the current group's categories, with a long-press popup for editing or deleting
 * one. onCreate loads the list from DataManager before building the views. onResume reloads it
 * through refreshList so changes made in EditCategoryActivity show on return. refreshList also
 * switches between the list and an empty view and, when online, requests icons that are missing.
 * Listener classes $1 to $7 use the package-private fields and methods here, and the popup buttons
 * act on selectedCategory.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import classes.adapter.CategoryListAdapter;
import classes.model.Category;
import classes.utils.ActivityNavigator;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.widget.LoadingDialog;
import network.request.category.DeleteCategoryRequest;
import network.request.download.DownloadIconRequest;

import java.util.List;

public class CategoryActivity extends Activity
{
	/**
	 * Both managers are singletons fetched in initData and must be set before initViews or
	 * refreshList runs.
	 */
	AppSession userManager;
	DataManager categoryManager;

	CategoryListAdapter categoryAdapter;

	/**
	 * The category that the popup's edit and delete buttons operate on.
	 */
	Category selectedCategory;

	List<Category> categories;
	/**
	 * Popup with edit, delete and cancel buttons, built once in initPopupWindow and shown by
	 * showPopupWindow.
	 */
	PopupWindow popupWindow;
	private ListView categoryListView;
	private TextView emptyView;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		// initData must run first, because initViews hands categories to the adapter.
		initData();
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("CategoryActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
		// Reloads on every resume, the first one included, so the list reflects changes made on
		// other screens.
		refreshList();
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("CategoryActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
			// Returning true consumes the back key, so the system does not also handle it after
			// goBack.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new CategoryActivity$1(this));

		TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
		// Tapping the title starts the creation of a new category.
		titleTextView.setOnClickListener(new CategoryActivity$2(this));

		emptyView = (TextView) findViewById(R.id.categoryEmptyView);

		categoryAdapter = new CategoryListAdapter(this, categories,
				null);

		categoryListView = (ListView) findViewById(R.id.categoryListView);
		categoryListView.setAdapter(categoryAdapter);
		categoryListView.setOnItemClickListener(new CategoryItemClickListener(this));
		categoryListView
				.setOnItemLongClickListener(new CategoryItemLongClickListener(this));

		initPopupWindow();
	}

	private void initPopupWindow()
	{
		View layout = View.inflate(this, R.layout.view_category_layout, null);

		Button editButton = (Button) layout.findViewById(R.id.editButton);
		editButton.setOnClickListener(new CategoryActivity$5(this));

		Button deleteButton = (Button) layout.findViewById(R.id.deleteButton);
		deleteButton.setOnClickListener(new CategoryActivity$6(this));

		Button cancelButton = (Button) layout.findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new CategoryActivity$7(this));

		popupWindow = ActivityNavigator.createPopupWindow(this, layout);
	}
	
	
	final void showPopupWindow() 
	{
	    // Anchors the popup at the bottom of baseLayout, then dims the rest of the screen.
	    popupWindow.showAtLocation((View) findViewById(R.id.baseLayout), Gravity.BOTTOM, 0, 0);
	    popupWindow.update();
	    ActivityNavigator.dimBackground(this);
	}
	final void refreshList()
	{
		// A new list is fetched and given to the adapter instead of changing the old list in
		// place.
		categories = categoryManager.getGroupCategories(userManager.getCurrentGroupID());
		categoryAdapter.setCategoryList(categories);
		categoryAdapter.notifyDataSetChanged();
		if (categories.isEmpty())
		{
			// INVISIBLE keeps the list's space in the layout while the empty view is shown.
			categoryListView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			categoryListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
		}
		if (NetworkUtils.isNetworkConnected())
		{
			// Sends one download per category whose icon is missing, and each callback receives
			// its own category.
			for (Category category : categories)
			{
				if (category.hasUndownloadedIcon())
				{
					downloadIcon(category);
				}
			}
		}
	}

	final void goBack()
	{
		ActivityNavigator.finishActivity(this);
	}

	private void initData()
	{
		userManager = AppSession.getInstance();
		categoryManager = DataManager.getInstance();
		categories = categoryManager.getGroupCategories(userManager.getCurrentGroupID());
	}

	final void deleteCategory(Category category)
	{
		LoadingDialog.show();
		// Deletion is addressed by server ID, and the callback also receives the Category object.
		new DeleteCategoryRequest(category.getServerID()).sendRequest(
				new DeleteCategoryCallback(this, category));
	}

	private void downloadIcon(Category category)
	{
		new DownloadIconRequest(category.getIconID()).sendRequest(
				new DownloadCategoryIconCallback(this, category));
	}
}
