/*
 * Editor for a tag's name. initData takes the Tag from the intent's "tag" extra and remembers its
 * name. initViews puts that name in the input and opens the keyboard. The Done listener ($2) edits
 * that same Tag object and calls createTag or updateTag, whose callbacks receive this activity.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import classes.model.Tag;
import classes.utils.ActivityNavigator;
import classes.utils.DataManager;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import network.request.tag.CreateTagRequest;
import network.request.tag.ModifyTagRequest;

public class EditTagActivity extends Activity
{
	DataManager dataManager;

	ClearEditText nameInput;

	/**
	 * Edited directly, with no separate working copy as in the category editor.
	 */
	Tag editingTag;

	/**
	 * The name when the screen opened; Done compares only this to decide whether to skip saving.
	 */
	String originalName;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_tag);
		// initData must come first, since initViews reads editingTag.
		initData();
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("EditTagActivity");
		MobclickAgent.onResume(this);
		LoadingDialog.createDialog(this);
	}

	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("EditTagActivity");
		MobclickAgent.onPause(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back also goes through goBack to hide the keyboard; the event is then still passed
			// to super.
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	} 

	private void initViews()
	{
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new EditTagActivity$1(this));

		TextView doneTextView = (TextView) findViewById(R.id.doneTextView);
		doneTextView.setOnClickListener(new EditTagActivity$2(this));

		nameInput = (ClearEditText) findViewById(R.id.nameInput);
		nameInput.setText(this.editingTag.getName());
		// Opens the keyboard on the name field right away.
		ActivityNavigator.showSoftKeyboard(this, nameInput);
	}

	private void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) EditTagActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
	}

	final void goBack()
	{
		hideKeyboard();
		ActivityNavigator.finishActivity(EditTagActivity.this);
	}

	private void initData()
	{
		this.dataManager = DataManager.getInstance();

		this.editingTag = ((Tag) getIntent().getSerializableExtra("tag"));

		this.originalName = this.editingTag.getName();
	}

	final void createTag()
	{
		// The loading dialog shown here was created in onResume.
		LoadingDialog.show();
		new CreateTagRequest(this.editingTag).sendRequest(new CreateTagCallback(
				this));
	}

	final void updateTag()
	{
		LoadingDialog.show();
		new ModifyTagRequest(this.editingTag).sendRequest(
				new ModifyTagCallback(this));
	}
}
