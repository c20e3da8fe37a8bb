/*
 * Screen for naming the current company. onCreate decides once whether the screen creates or
 * renames, and the name is prefilled only when renaming. On save, the trimmed name and the network
 * are checked before sending either a create request or a lookup by name; EditCompanyCallback and
 * CompanyDetailCallback take the replies. The loading dialog is created again on each resume, so
 * it is tied to this activity before any save shows it.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import classes.model.Company;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import app.request.group.GroupByNameRequest;
import app.request.group.GroupCreateRequest;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Renames the current company, or creates one ("newCompany", or when the user has none).
 */
public class EditCompanyActivity extends Activity
{
	AppSession session;
	DataManager dataManager;
	Company companyInfo;
	private EditText nameEditText;
	private boolean newCompany;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_edit_company);
		session = AppSession.getInstance();
		dataManager = DataManager.getInstance();
		companyInfo = session.getCurrentCompany();
		// A missing current company forces create mode even without the extra, so initViews never
		// reads the name of a null company.
		newCompany = getIntent().getBooleanExtra("newCompany", false) || companyInfo == null;
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("EditCompanyActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("EditCompanyActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is consumed and sent through finishPage, the same exit the back arrow uses.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finishPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews()
	{
		findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finishPage();
			}
		});
		nameEditText = (EditText) findViewById(R.id.nameEditText);
		if (!newCompany)
		{
			nameEditText.setText(companyInfo.getName());
		}
		findViewById(R.id.saveTextView).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String name = nameEditText.getText().toString().trim();
				// The text was trimmed first, so input of only spaces counts as empty.
				if (name.isEmpty())
				{
					UiUtils.showToast(EditCompanyActivity.this, R.string.error_company_name_empty);
				}
				else if (!NetworkUtils.isNetworkConnected())
				{
					UiUtils.showToast(EditCompanyActivity.this, R.string.error_save_network_unavailable);
				}
				else if (newCompany)
				{
					LoadingDialog.show();
					// The first create attempt passes false; retryCreate resends the same name
					// with true.
					new GroupCreateRequest(name, false).execute(new EditCompanyCallback(EditCompanyActivity.this, name));
				}
				else
				{
					LoadingDialog.show();
					// Renaming begins with a lookup by the new name rather than a direct update,
					// and CompanyDetailCallback decides what follows.
					new GroupByNameRequest(name).execute(new CompanyDetailCallback(EditCompanyActivity.this, name));
				}
			}
		});
	}

	/**
	 * The name is taken by another company (code -49): create it all the same.
	 */
	final void retryCreate(String name)
	{
		LoadingDialog.show();
		new GroupCreateRequest(name, true).execute(new EditCompanyCallback(this, name));
	}

	final void finishPage()
	{
		UiUtils.goBack(this);
	}
}
