/*
 * Lists locally stored report items chosen by an id list in the intent, grouped under date
 * headings. Items are loaded and grouped into displayItems in onCreate before the views are built.
 * displayItems backs the adapter and is read by ItemClickListener, which opens the tapped item for
 * editing or viewing. The list has no refresh or paging.
 */
package com.pridevex.reim.statistics;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import classes.model.Company;
import classes.model.ReportItem;
import classes.adapter.ItemListViewAdapter;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.UiUtils;
import classes.widget.XListView.XListView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class ItemsActivity extends Activity
{
	private List<ReportItem> items = new ArrayList<>();
	/**
	 * Flattened display list in which each date heading item is followed by that date's items.
	 */
	List<ReportItem> displayItems = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics_items);

		loadSelectedItems();
		initViews();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ItemsActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ItemsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			closeActivity();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	private void initViews()
	{
		((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener()
		{	
			public void onClick(View v)
			{
				closeActivity();		
			}
		});
		
		TextView titleTextView = ((TextView) findViewById(R.id.tvTitle));
		titleTextView.setText(getIntent().getExtras().getString("title"));
		
		((TextView) findViewById(R.id.tvFinish)).setOnClickListener(new View.OnClickListener()
		{	
			public void onClick(View v)
			{
			}
		});

		Company company = AppSession.getInstance().getCompany();
		// Admin mode is off when the session has no company.
		boolean isAdmin = company!=null && company.isAdmin();
		ItemListViewAdapter adapter = new ItemListViewAdapter(this, displayItems, isAdmin);
		XListView itemListView = (XListView) findViewById(R.id.lvItems);
		itemListView.setAdapter(adapter);
		itemListView.setPullRefreshEnable(false);
		itemListView.setPullLoadEnable(false);
		itemListView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	final void closeActivity()
	{
		UiUtils.finishActivityAnimated(this);
	}
	
	private void loadSelectedItems()
	{
		// Items come from the local DataManager by id, with false passed as the second argument.
		ArrayList<Integer> idList = getIntent().getIntegerArrayListExtra("idList");
		items.addAll(DataManager.getInstance().loadItems(idList, false));
		groupItems();
	}
	
	private void groupItems()
	{
		// Dates are collected in first-seen order, so groups follow the order of the loaded items
		// rather than sorted dates.
		List<String> itemDateList = new ArrayList<>();
		for (ReportItem item: items)
		{
			String itemDate = DateUtils.formatDate(item.getDate(), false);
			if (!itemDateList.contains(itemDate))
			{
				itemDateList.add(itemDate);
			}
		}
		
		List<List<ReportItem>> groupList = new ArrayList<>();
		for (String itemDate: itemDateList)
		{
			// A heading is a blank ReportItem whose title is the formatted date.
			ReportItem groupTitle = new ReportItem();
			groupTitle.setTitle(itemDate);
			
			List<ReportItem> groupItemList = new ArrayList<>();
			groupItemList.add(groupTitle);
			
			groupList.add(groupItemList);
		}

		for (ReportItem item: items)
		{
			String dateString = DateUtils.formatDate(item.getDate(), false);
			// indexOf always finds the date, because every item's date was collected in the first
			// loop; for example, items dated A, B, A give [heading A, item1, item3, heading B,
			// item2].
			int index = itemDateList.indexOf(dateString);
			groupList.get(index).add(item);
		}
		
		displayItems.clear();
		for (List<ReportItem> list: groupList)
		{
			for (ReportItem item: list)
			{
				displayItems.add(item);
			}
		}
	}
}
