/*
 * Hosts three QunarFragment pages, for train, flight and hotel, in a ViewPager with one tab label
 * each. initViews binds the views and wires the back, unbind and tab clicks. It then installs the
 * pager adapter and page-change listener, both given this activity. A tab tap makes only its label
 * opaque, hides the keyboard on the page being left and jumps to the chosen page; unbind asks the
 * current page to reset its cache.
 */
package com.pridevex.reim.thirdparty;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.ViewUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class QunarActivity extends FragmentActivity implements OnClickListener
{
	@Bind(R.id.textView_unbind) TextView unbindTextView;
	@Bind(R.id.textView_train) TextView trainTextView;
	@Bind(R.id.textView_flight) TextView flightTextView;
	@Bind(R.id.textView_hotel) TextView hotelTextView;
	@Bind(R.id.viewPager) ViewPager viewPager;

	/**
	 * Indexed like the pager: 0 train, 1 flight, 2 hotel. Both the unbind handler and onClick look
	 * pages up by getCurrentItem.
	 */
	List<QunarFragment> fragments = new ArrayList<>();

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qunar);
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		// The pages rely on the shared LoadingDialog, so it is created against this activity on
		// every resume.
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming back keeps the default finish from running; finishPage handles leaving, as it
		// does for the back image.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finishPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews()
	{
		ButterKnife.bind(this);

		ImageView backImageView = (ImageView) findViewById(R.id.imgView_back);
		backImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				finishPage();
			}
		});

		unbindTextView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Acts only on the page now shown, not on all three.
				QunarFragment fragment = fragments.get(viewPager.getCurrentItem());
				fragment.resetCache();
			}
		});

		trainTextView.setOnClickListener(this);
		flightTextView.setOnClickListener(this);
		hotelTextView.setOnClickListener(this);

		ViewUtils.setAlpha(trainTextView, 1.0f);
		ViewUtils.setAlpha(flightTextView, 0.0f);
		ViewUtils.setAlpha(hotelTextView, 0.0f);

		QunarFragment qunarTrainFragment = QunarFragment.newInstance(0);
		QunarFragment qunarFlightFragment = QunarFragment.newInstance(1);
		QunarFragment qunarHotelFragment = QunarFragment.newInstance(2);


		fragments.add(qunarTrainFragment);
		fragments.add(qunarFlightFragment);
		fragments.add(qunarHotelFragment);

		QunarPagerAdapter viewPagerAdapter = new QunarPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOnPageChangeListener(new QunarPageChangeListener(this));
	}

	/**
	 * Public so code outside this class can hide or show the unbind label; false uses GONE, which
	 * also frees the label's space in the layout.
	 */
	public void setUnbindVisible(boolean visible)
	{
		int buttonVisibility = visible ? View.VISIBLE : View.GONE;
		unbindTextView.setVisibility(buttonVisibility);
	}

	final void finishPage()
	{
		ViewUtils.goBack(this);
	}

	public void onClick(View v)
	{
		// Stays 0 for any view id not matched below.
		int index = 0;
		switch (v.getId())
		{
			case R.id.trainTextView:
				index = 0;
				ViewUtils.setAlpha(trainTextView, 1.0f);
				ViewUtils.setAlpha(flightTextView, 0.0f);
				ViewUtils.setAlpha(hotelTextView, 0.0f);
				break;
			case R.id.flightTextView:
				index = 1;
				ViewUtils.setAlpha(trainTextView, 0.0f);
				ViewUtils.setAlpha(flightTextView, 1.0f);
				ViewUtils.setAlpha(hotelTextView, 0.0f);
				break;
			case R.id.hotelTextView:
				index = 2;
				ViewUtils.setAlpha(trainTextView, 0.0f);
				ViewUtils.setAlpha(flightTextView, 0.0f);
				ViewUtils.setAlpha(hotelTextView, 1.0f);
				break;
		}

		// Read before setCurrentItem, so the keyboard is hidden for the page being left.
		fragments.get(viewPager.getCurrentItem()).hideKeyboard();
		viewPager.setCurrentItem(index, false);
	}
}
