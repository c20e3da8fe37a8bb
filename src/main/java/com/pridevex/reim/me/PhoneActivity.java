/*
 * Shows the phone number passed in the "phone" extra and offers to bind a number or unbind the
 * current one. initViews attaches the back, unbind and bind-row listeners. Unbinding passes
 * through UnbindPhoneClickListener and a confirm dialog. unbindPhone then shows the loading dialog
 * and sends TypeBindRequest with argument 2, handing the user to PhoneUpdateCallback. The back key
 * and back image both just finish the activity.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.request.TypeBindRequest;
import classes.model.User;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class PhoneActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_phone);
        
        initViews();
    }
	
	protected void onResume()
    {
    	super.onResume();
    	MobclickAgent.onPageStart("PhoneActivity");
		MobclickAgent.onResume(this);
    	// Recreated on every resume, ahead of the LoadingDialog.show call in unbindPhone.
    	LoadingDialog.createDialog(this);
    }
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("PhoneActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is consumed and routed through goBack.
		if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            return true;
        }
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private void initViews()
    {
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new PhoneBackClickListener(this));
        	
        TextView unbindTextView = (TextView) findViewById(R.id.unbindTextView);
        unbindTextView.setOnClickListener(new UnbindPhoneClickListener(this));
        
        TextView phoneTextView = (TextView) findViewById(R.id.phoneTextView);
        // getStringExtra returns null when the extra is missing, which leaves the text view empty.
        phoneTextView.setText(getIntent().getStringExtra("phone"));
        
        LinearLayout bindPhoneLayout = (LinearLayout) findViewById(R.id.bindPhoneLayout);
        bindPhoneLayout.setOnClickListener(new BindPhoneClickListener(this));
    }
	
	final void goBack()
	{
		UiUtils.finishActivity(this);
	}
	
	final void unbindPhone(User user)
	{
		LoadingDialog.show();
		new TypeBindRequest(2).execute(new PhoneUpdateCallback(this, user));
	}
}
