/*
 * Serves as an entry screen with four routes: the sign-up and sign-in buttons both open
 * StartActivity, the offline text switches the shared AppSession into offline mode and starts a
 * data sync, and the qqImageView tap hands off to AccountUtils.startLogin. Two back presses within
 * two seconds close DataManager and end the process.
 */
package com.pridevex.reim.start;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridevex.reim.R;

import app.request.general.SyncRequest;
import classes.utils.ActivityNavigator;
import classes.utils.AccountUtils;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.widget.LoadingDialog;

public class WelcomeActivity extends Activity
{
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
	 * the first press always show the toast.
	 */
	private long lastBackPressTime = 0;
	AppSession settings;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        settings = AppSession.getInstance();
        bindButtons();
	}

    protected void onResume()
    {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("WelcomeActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
        // The loading dialog is created for this activity on each resume, ahead of the
        // LoadingDialog.show call in syncData.
        LoadingDialog.createDialog(this);
    }

    protected void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("WelcomeActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// A second press counts only within 2000 ms of the recorded one: if the mark is set at
			// 0 ms, a press at 1500 ms exits, while a press at 2500 ms shows the toast again and
			// moves the mark.
			if (System.currentTimeMillis() - lastBackPressTime > 2000)
			{
				ActivityNavigator.showToast(this, R.string.toast_press_again_to_exit);
				lastBackPressTime = System.currentTimeMillis();
			}
			else
			{
				finish();
                // DataManager is closed before killProcess because nothing after that call runs.
                DataManager.getInstance().close();
				Process.killProcess(Process.myPid());
			}

			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, keyEvent);
		}
	}

    private void bindButtons()
    {
        Button signUpButton = (Button) findViewById(R.id.signUpButton);
        signUpButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Sign-up and sign-in lead to the same StartActivity, and nothing here tells it
                // which button was used.
                ActivityNavigator.goForward(WelcomeActivity.this, StartActivity.class);
            }
        });

        Button signInButton = (Button) findViewById(R.id.signInButton);
        signInButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ActivityNavigator.goForward(WelcomeActivity.this, StartActivity.class);
            }
        });

        TextView offlineUseText = (TextView) findViewById(R.id.offlineUseText);
        offlineUseText.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The offline flag is set and saved before the sync starts, so the session already
                // reads as offline while the request is in flight.
                settings.setOfflineMode(true);
                settings.saveSettings();
                syncData();
            }
        });

        ImageView qqImageView = (ImageView) findViewById(R.id.qqImageView);
        qqImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                AccountUtils.startLogin(WelcomeActivity.this, null);
            }
        });
    }
    final void syncData() {
        LoadingDialog.show();
        // The request is built from DataManager's last sync time, and WelcomeSyncCallback receives
        // the response along with a reference to this activity.
        SyncRequest syncRequest = new SyncRequest(DataManager.getInstance().getLastSyncTime());
        syncRequest.sendRequest(new WelcomeSyncCallback(this));
    }
}
