/*
 * Shows the current company's name as the invoice title and keeps the screen awake while it is
 * open. The name is read once in initViews; the back arrow and the back key both leave through
 * goBack.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import classes.model.Company;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class InvoiceTitleActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The flag is set on this activity's window, so it lapses when the screen closes.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_me_invoice_title);

		initViews();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("InvoiceTitleActivity");
		MobclickAgent.onResume(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("InvoiceTitleActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is consumed and routed through goBack, the same as the arrow.
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
			result = true;
		}
		else
			result = super.onKeyDown(keyCode, event);
		
		return result;
	}
	
	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});
		
		Company company = AppSession.getInstance().getCurrentCompany();
		// With no current company, the unnamed string is shown instead of a name.
		String title = company == null ? getString(R.string.unnamed) : company.getName();
		TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
		titleTextView.setText(title);
	}
	
	final void goBack()
	{
		UiUtils.goBack(InvoiceTitleActivity.this);
	}
}
