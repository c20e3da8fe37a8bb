/*
 * Shows the current company name and links to the screens that edit, create or switch companies.
 * The name is refreshed on every resume, so changes made on those screens appear when the user
 * comes back. Tapping the edit row opens the editor only for an admin, or when the user has no
 * current company. The manage link always opens the editor in new-company mode.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.model.Company;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import com.pridevex.reim.guide.PickCompanyActivity;

public class CompanyActivity extends Activity
{
	private TextView companyNameText;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company);
		
		initViews();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("CompanyActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
		updateCompanyName();
	}
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("CompanyActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{   
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});

		TextView manageCompaniesText = (TextView) findViewById(R.id.manageCompaniesText);
		manageCompaniesText.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(CompanyActivity.this, EditCompanyActivity.class);
				// The "newCompany" extra set to true tells EditCompanyActivity to create a company
				// rather than edit the current one.
				intent.putExtra("newCompany", true);
				UiUtils.goForward(CompanyActivity.this, intent);
			}
		});
		
		companyNameText = (TextView) findViewById(R.id.companyNameText);
		
		User user = AppSession.getInstance().getCurrentUser();
		Company company = AppSession.getInstance().getCurrentCompany();

		// The edit row gets a click handler only for admins or users with no company. Otherwise it
		// stays in the layout but tapping it does nothing.
		if (user.isAdmin() || company == null)
		{
			LinearLayout editCompanyLayout = (LinearLayout) findViewById(R.id.editCompanyLayout);
			editCompanyLayout.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					UiUtils.goForwardTo(CompanyActivity.this, EditCompanyActivity.class);
				}
			});
		}

		LinearLayout switchCompanyLayout = (LinearLayout) findViewById(R.id.switchCompanyLayout);
		switchCompanyLayout.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				UiUtils.goForwardTo(CompanyActivity.this, PickCompanyActivity.class);
			}
		});
	}
	
	private void updateCompanyName()
	{
		Company company = AppSession.getInstance().getCurrentCompany();
		User user = AppSession.getInstance().getCurrentUser();
		// There are three cases. An existing company shows its name. A pending application shows
		// the applied name followed by the temporary-company text, e.g. "X" becomes "X" plus that
		// suffix. Otherwise the no-company string is shown.
		if (company != null)
		{
			companyNameText.setText(company.getName());
		}
		else if (!user.getAppliedCompany().isEmpty())
		{
			companyNameText.setText(user.getAppliedCompany() + UiUtils.getString(R.string.text_temporary_company));
		}
		else
		{
			companyNameText.setText(R.string.author_no_company);
		}
	}
	
	final void goBack()
	{
		UiUtils.goBack(this);
	}
}
