/*
 * Hosts three ElongFragment pages, for train, flight and hotel, in a ViewPager with a tab label
 * for each. initViews binds the views and wires the back image, the unbind label and the tabs. It
 * then installs the pager adapter and page-change listener, both given this activity. Tapping a
 * tab makes only its label opaque and jumps the pager to that page; unbinding wipes the saved
 * Elong login and opens BindElongActivity.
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

import classes.utils.AppSession;
import classes.utils.ViewUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class ElongActivity extends FragmentActivity implements OnClickListener
{
	@Bind(R.id.textView_train) TextView trainTextView;
	@Bind(R.id.textView_flight) TextView flightTextView;
	@Bind(R.id.textView_hotel) TextView hotelTextView;
	@Bind(R.id.viewPager) ViewPager viewPager;

	/**
	 * Filled in initViews in index order 0 train, 1 flight, 2 hotel, the same indexes onClick
	 * passes to the pager.
	 */
	List<ElongFragment> fragments = new ArrayList<>();

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_elong);
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		// The fragments call LoadingDialog.show() when they fetch, so the dialog is created
		// against this activity on every resume.
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming the back key stops the default finish, so back always leaves through
		// finishPage, the same path as the back image.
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

		TextView unbindTextView = (TextView) findViewById(R.id.textView_unbind);
		unbindTextView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Empty strings replace the stored account and password, and save() persists them
				// before the bind screen opens.
				AppSession userSession = AppSession.getInstance();
				userSession.setElongAccount("");
				userSession.setElongPassword("");
				userSession.save();
				ViewUtils.jumpToActivity(ElongActivity.this, BindElongActivity.class);
			}
		});

		trainTextView.setOnClickListener(this);
		flightTextView.setOnClickListener(this);
		hotelTextView.setOnClickListener(this);

		// Train starts opaque because the pager opens on page 0.
		ViewUtils.setAlpha(trainTextView, 1.0f);
		ViewUtils.setAlpha(flightTextView, 0.0f);
		ViewUtils.setAlpha(hotelTextView, 0.0f);

		ElongFragment qunarTrainFragment = ElongFragment.newInstance(0);
		ElongFragment qunarFlightFragment = ElongFragment.newInstance(1);
		ElongFragment qunarHotelFragment = ElongFragment.newInstance(2);

		fragments.add(qunarTrainFragment);
		fragments.add(qunarFlightFragment);
		fragments.add(qunarHotelFragment);

		ElongPagerAdapter viewPagerAdapter = new ElongPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOnPageChangeListener(new ElongPageChangeListener(this));
	}

	final void finishPage()
	{
		ViewUtils.goBack(this);
	}

	public void onClick(View v)
	{
		// Stays 0, the train page, for any view id not matched below.
		int index = 0;
		switch (v.getId())
		{
			case R.id.textView_train:
				index = 0;
				ViewUtils.setAlpha(trainTextView, 1.0f);
				ViewUtils.setAlpha(flightTextView, 0.0f);
				ViewUtils.setAlpha(hotelTextView, 0.0f);
				break;
			case R.id.textView_flight:
				index = 1;
				ViewUtils.setAlpha(trainTextView, 0.0f);
				ViewUtils.setAlpha(flightTextView, 1.0f);
				ViewUtils.setAlpha(hotelTextView, 0.0f);
				break;
			case R.id.textView_hotel:
				index = 2;
				ViewUtils.setAlpha(trainTextView, 0.0f);
				ViewUtils.setAlpha(flightTextView, 0.0f);
				ViewUtils.setAlpha(hotelTextView, 1.0f);
				break;
		}

		// Passing false changes the page without scroll animation.
		viewPager.setCurrentItem(index, false);
	}
}
