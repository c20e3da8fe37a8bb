/*
 * Lets the signed-in user edit their nickname. onCreate takes the session's current user and
 * remembers its starting nickname. It then wires the back image, done text and root layout to
 * listener classes, fills the field and shows the keyboard. NicknameSaveClickListener compares the
 * typed text with originalNickname. When the name has changed, it writes the new name into
 * currentUser and calls updateNickname, which shows the loading dialog and sends the user through
 * AddUserRequest to NicknameUpdateCallback. The back key and back image both hide the keyboard
 * before finishing, while a root tap only hides it.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.request.AddUserRequest;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class NicknameActivity extends Activity
{
	ClearEditText nicknameEditText;

	User currentUser;
	String originalNickname;
	
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_nickname);

        // loadUser must come before initViews, because initViews reads currentUser to fill the
        // edit field.
        loadUser();
        initViews();
    }

	protected void onResume()
    {
    	super.onResume();
    	MobclickAgent.onPageStart("NicknameActivity");
		MobclickAgent.onResume(this);
    	// Recreated on every resume, ahead of any LoadingDialog.show call from updateNickname.
    	LoadingDialog.createDialog(this);
    }
	
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("NicknameActivity");
		MobclickAgent.onPause(this);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is consumed so that it goes through goBack and hides the keyboard before
		// finishing.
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
        backImageView.setOnClickListener(new NicknameBackClickListener(this));
        	
        TextView doneTextView = (TextView) findViewById(R.id.doneTextView);
        doneTextView.setOnClickListener(new NicknameSaveClickListener(this));
        
        nicknameEditText = (ClearEditText) findViewById(R.id.nicknameEditText);
        nicknameEditText.setText(currentUser.getNickname());
        UiUtils.showKeyboard(this, nicknameEditText);
        
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        rootLayout.setOnClickListener(new NicknameRootClickListener(this));
    }

	final void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(nicknameEditText.getWindowToken(), 0);
	}
	
	final void goBack()
	{
		hideKeyboard();
		UiUtils.finishActivity(this);
	}
	
	private void loadUser()
	{
		currentUser = AppSession.getInstance().getCurrentUser();
		// Kept as a snapshot taken before any edit, so the save listener can go straight back
		// without a request when nothing changed.
		originalNickname = currentUser.getNickname();
	}
	
	final void updateNickname()
	{
		LoadingDialog.show();
		new AddUserRequest(currentUser).execute(new NicknameUpdateCallback(this));
	}
}
