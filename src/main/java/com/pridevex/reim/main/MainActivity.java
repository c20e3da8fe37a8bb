/*
 * Hosts the four pages in a ViewPager whose adapter and page listener get this activity, while
 * PagerHolder switches pages both for tab taps and for the page restored from ReimApplication. The
 * package methods let other code redraw a page or show a badge. refreshHome and refreshMe do
 * nothing while their page has no view yet. Server requests go out only with a network: currency
 * rates and the version check once in onCreate, badges and events on every resume.
 */
package com.pridevex.reim.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.request.general.BadgeRequest;
import app.request.general.CommonRequest;
import app.request.general.EventsRequest;
import app.request.general.VersionRequest;
import app.request.item.CurrencyRequest;

import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.TabItem;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.item.EditItemActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: four pages (items, reports, statistics, me) in a pager with a tab bar below,
 * whose add button opens the editor for a new item.
 * On start it asks the server for badges, events, currency rates and the latest version.
 */
public class MainActivity extends FragmentActivity
{
	/**
	 * The order is fixed: index 0 items, 1 reports, 2 statistics, 3 me. The refresh methods cast
	 * by index, so moving a page breaks them.
	 */
	List<Fragment> pages = new ArrayList<>();
	/**
	 * Filled in the same order as tabIds, so a tab's position matches its page index.
	 */
	List<TabItem> tabs = new ArrayList<>();
	ViewPager pager;
	PagerHolder pagerHolder;
	AppSession settings;
	DataManager rateManager;
	private View reportBadgeView, meBadgeView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		settings = AppSession.getInstance();
		rateManager = DataManager.getInstance();

		pages.add(new ItemFragment());
		pages.add(new ReportFragment());
		pages.add(new StatisticsFragment());
		pages.add(new MeFragment());

		pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
		pager.addOnPageChangeListener(new MainPageChangeListener(this));
		pagerHolder = new PagerHolder(this);

		int[] tabIds = {R.id.tabItemReim, R.id.tabItemReport, R.id.tabItemStat, R.id.tabItemMe};
		for (int i = 0; i < tabIds.length; i++)
		{
			// Each tab captures its own index, so a tap selects the page at the same position.
			final int index = i;
			TabItem tab = (TabItem) findViewById(tabIds[i]);
			tab.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					pagerHolder.setCurrentIndex(index);
				}
			});
			tabs.add(tab);
		}
		findViewById(R.id.addButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UiUtils.startActivity(MainActivity.this, EditItemActivity.class);
			}
		});
		reportBadgeView = findViewById(R.id.reportBadgeView);
		meBadgeView = findViewById(R.id.meBadgeView);
		// Runs only after all four tabs are in the list and the badge views have been found.
		pagerHolder.setCurrentIndex(ReimApplication.getCurrentPage());

		if (NetworkUtils.isNetworkConnected())
		{
			new CurrencyRequest().apply(new ItemUpdateCallback(this));
			new VersionRequest(settings.getLastVersion()).apply(new UpdateCheckCallback(this));
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		// the pages' loading dialog belongs to this screen while it shows
		LoadingDialog.createDialog(this);
		if (NetworkUtils.isNetworkConnected())
		{
			// Badges and events are asked for on every resume, so they update when returning from
			// other screens.
			new BadgeRequest().apply(new ConfigCallback(this));
			new EventsRequest().apply(new UserInfoCallback(this));
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	void refreshHome()
	{
		// Skipped before the page has a view. ItemFragment's own onResume loads the list when the
		// page appears.
		ItemFragment fragment = (ItemFragment) pages.get(0);
		if (fragment.getView() != null)
		{
			fragment.refreshItems();
		}
	}

	void refreshReports(boolean reload)
	{
		((ReportFragment) pages.get(1)).switchTab(ReimApplication.getTabIndex(), reload);
	}

	void refreshReportBadges()
	{
		((ReportFragment) pages.get(1)).updateBadges();
	}

	/**
	 * The page is always redrawn, and reload additionally refreshes its data.
	 */
	void refreshMe(boolean reload)
	{
		MeFragment fragment = (MeFragment) pages.get(3);
		if (fragment.getView() != null)
		{
			fragment.refresh();
			if (reload)
			{
				fragment.refreshData();
			}
		}
	}

	void setHasPending(boolean hasPending)
	{
		// GONE rather than INVISIBLE, so a hidden badge takes no space in the tab bar.
		reportBadgeView.setVisibility(hasPending ? View.VISIBLE : View.GONE);
	}

	void setHasMessage(boolean hasMessage)
	{
		meBadgeView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
	}

	/**
	 * Reloads the company data after the server flagged a change.
	 */
	void updateGroup()
	{
		new CommonRequest().apply(new GroupCallback(this));
	}
}
