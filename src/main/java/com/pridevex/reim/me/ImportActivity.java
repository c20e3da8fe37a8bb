/*
 * Lists the user's linked third-party expense accounts and opens either a binding screen or an
 * expense screen for each one. initViews wires one click handler per service row. refreshViews
 * runs on every resume: it reloads the session and the current user into dataManager and user,
 * then writes each bound account name, or a not-bound label, into its row. The click handlers read
 * those two fields, so they act on whatever the last resume loaded. One row has no label and no
 * bound state, and always opens the same screen.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import com.pridevex.reim.thirdparty.BindDidiActivity;
import com.pridevex.reim.thirdparty.BindElongActivity;
import com.pridevex.reim.thirdparty.BindUberActivity;
import com.pridevex.reim.thirdparty.DidiExpenseActivity;
import com.pridevex.reim.thirdparty.ElongActivity;
import com.pridevex.reim.thirdparty.QunarActivity;
import com.pridevex.reim.thirdparty.UberExpenseActivity;
import com.umeng.analytics.MobclickAgent;

public class ImportActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_import);

		initViews();
	}

	protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("ImportActivity");
        MobclickAgent.onResume(this);
        // Ties the shared loading dialog to this screen each time it comes back to the front.
        LoadingDialog.createDialog(this);
        
        // Reloading here rather than in onCreate lets the labels and click targets pick up a
        // binding made on a screen opened from here, once the user returns.
        refreshViews();
    }

    protected void onPause() 
    {
		super.onPause();
		MobclickAgent.onPageEnd("ImportActivity");
		MobclickAgent.onPause(this);
	}
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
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
		
		didiText = (TextView) findViewById(R.id.didiEmailText);
		LinearLayout didiLayout = (LinearLayout) findViewById(R.id.didiLayout);
		didiLayout.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				// A missing user counts as not bound, so the binding screen opens instead of the
				// expense list.
				if (user == null || user.getDidiAccount().isEmpty())
				{
					UiUtils.startActivity(ImportActivity.this, BindDidiActivity.class);
				}
				else
				{
					UiUtils.startActivity(ImportActivity.this, DidiExpenseActivity.class);
				}
			}
		});
		
		uberText = (TextView) findViewById(R.id.uberEmailText);
		LinearLayout uberLayout = (LinearLayout) findViewById(R.id.uberLayout);
		uberLayout.setOnClickListener(new View.OnClickListener()
		{		
			@Override
			public void onClick(View v)
			{
				// The account counts as bound only when the access and refresh tokens are both
				// non-empty; if either is empty, the user is sent to bind again.
				if (dataManager.getUberAccessToken().isEmpty() || dataManager.getUberRefreshToken().isEmpty())
				{
					UiUtils.startActivity(ImportActivity.this, BindUberActivity.class);
				}
				else
				{
					UiUtils.startActivity(ImportActivity.this, UberExpenseActivity.class);
				}
			}
		});
		
		LinearLayout qunarLayout = (LinearLayout) findViewById(R.id.qunarLayout);
		qunarLayout.setOnClickListener(new View.OnClickListener()
		{		
			@Override
			public void onClick(View v)
			{
				UiUtils.startActivity(ImportActivity.this, QunarActivity.class);
			}
		});
		
        elongText = (TextView) findViewById(R.id.elongEmailText);
        LinearLayout elongLayout = (LinearLayout) findViewById(R.id.elongLayout);
        elongLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	// Opening the expense screen needs both a stored email and a token; the email
            	// alone is not enough.
            	if (dataManager.getElongEmail().isEmpty() || dataManager.getElongToken().isEmpty())
                {
                    UiUtils.startActivity(ImportActivity.this, BindElongActivity.class);
                }
                else
                {
                    UiUtils.startActivity(ImportActivity.this, ElongActivity.class);
                }
            }
        });
	}
	
	private void refreshViews()
	{
		dataManager = AppSession.getInstance();
		user = dataManager.getCurrentUser();
		
		// Falls back to the not-bound string when there is no user or the account text is empty;
		// otherwise the account itself is shown.
		String didiEmail = user == null || user.getDidiAccount().isEmpty() ? UiUtils.getString(R.string.not_binding) : user.getDidiAccount();
		didiText.setText(didiEmail);

		// This label looks only at the stored email, while the row's click handler decides by the
		// two tokens.
		String uberEmail = dataManager.getUberEmail().isEmpty() ? UiUtils.getString(R.string.not_binding) : dataManager.getUberEmail();
		uberText.setText(uberEmail);

		String elongEmail = dataManager.getElongEmail().isEmpty() ? UiUtils.getString(R.string.not_binding) : dataManager.getElongEmail();
						elongText.setText(elongEmail);
	}
	
	final void goBack()
    {
        UiUtils.goBack(ImportActivity.this);
    }
	
	/**
	 * Null until the first onResume; the click handlers depend on the lifecycle running onResume
	 * before any tap can arrive.
	 */
	AppSession dataManager;
	User user;

	private TextView didiText;
	private TextView uberText;
	private TextView elongText;
}
