/*
 * Lets the user pick contacts and send them invitations. Contacts are loaded on a background
 * thread by ContactLoadTask, while the loading dialog is shown. The adapter is given the contacts
 * and selectedContacts lists, and rows are grouped into pinned sections. On finish, the selected
 * contacts' contact strings are joined with commas and sent in one InvitesRequest whose result
 * goes to ContactSyncCallback.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.adapter.ContactListViewAdapter;
import classes.model.User;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.PinnedSectionListView;
import app.api.request.InvitesRequest;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactActivity extends Activity
{
	PinnedSectionListView listView;
	ContactListViewAdapter adapter;
	LinearLayout emptyView;
	TextView emptyText;
	
	List<User> contacts = new ArrayList<User>();
	List<User> selectedContacts = new ArrayList<User>();
	/**
	 * Marks whether onResume has run once; the first resume follows onCreate, which already
	 * started a load.
	 */
	private boolean hasResumed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		initViews();
		loadContacts();
	}
	
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ContactActivity");
		MobclickAgent.onResume(this);

		// Later resumes reload only when the list is still empty, for example after a load that
		// produced nothing.
		if (contacts.isEmpty() && hasResumed)
		{
			loadContacts();
		}
		hasResumed = true;
	}
	
	protected void onPause()
	{
		super.onPause();	
		MobclickAgent.onPageEnd("ContactActivity");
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
		// The dialog is created here, not in onResume, because loadContacts in onCreate shows it
		// before the first resume.
		LoadingDialog.createDialog(this);

		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				goBack();
			}
		});

		TextView finishText = (TextView) findViewById(R.id.finishTextView);
		finishText.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// With nothing selected, finish just leaves the screen without sending anything.
				if (selectedContacts.isEmpty())
				{
					goBack();
				}
				else
				{
					String contact = "";
					
					Iterator<User> iterator = selectedContacts.iterator();
					while (iterator.hasNext())
					{
						User user = iterator.next();
						// Every entry adds a trailing comma: contacts "A" and "B" give "A,B,",
						// which the trim below turns into "A,B".
						contact += user.getContact() + ",";
					}

					// Drop the trailing comma
					if (!contact.isEmpty())
					{
						contact = contact.substring(0, contact.length() - 1);
					}
					
					if (!NetworkUtils.isNetworkConnected())
					{
						UiUtils.showToast(ContactActivity.this, R.string.error_invite_network_unavailable);
					}
					else 
					{
						sendInvitation(contact);
					}
				}
			}
		});

		adapter = new ContactListViewAdapter(this);
		adapter.setContacts(contacts);
		adapter.setSelectedContacts(selectedContacts);
		// Sections are built after both lists are set, and before the adapter is attached to the
		// list view.
		adapter.buildSections();

		listView = (PinnedSectionListView) findViewById(R.id.contactListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));

		emptyView = (LinearLayout) findViewById(R.id.emptyView);
		emptyText = (TextView) findViewById(R.id.emptyText);
	}
	
	final void goBack()
	{
		UiUtils.goBack(this);
	}
	
	private void loadContacts()
	{
		// The list is emptied before the task starts, so a reload replaces the earlier entries
		// instead of adding to them.
		contacts.clear();
		LoadingDialog.show();
		new Thread(new ContactLoadTask(this)).start();
	}

	final void sendInvitation(String email)
	{
		LoadingDialog.show();
		// The parameter holds the whole comma-joined contact string, not a single address.
		InvitesRequest request = new InvitesRequest(email);
		request.execute(new ContactSyncCallback(this));
	}
}
