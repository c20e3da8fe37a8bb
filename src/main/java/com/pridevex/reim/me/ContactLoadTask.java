/*
 * Reads the device address book into User entries, then posts ContactListUpdateTask to the UI
 * thread. For each contact with a positive ID it runs one query for phone numbers and one for
 * email addresses, adding a separate User for each number or address, every one carrying the
 * contact's display name. Entries are appended to activity.contacts.
 */
package com.pridevex.reim.me;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import classes.model.User;

class ContactLoadTask implements Runnable
{
    final ContactActivity activity;
    ContactLoadTask(ContactActivity activity)
    {
	this.activity = activity;
    }
    
    @Override
    public void run()
    {
	ContentResolver cr = activity.getContentResolver();
	// Contacts come back ordered by the alternative sort key; a null cursor skips loading
	// entirely, but the update task is still posted.
	Cursor contactCursor = cr.query(Contacts.CONTENT_URI, null, null, null, Phone.SORT_KEY_ALTERNATIVE);
	
	if (contactCursor != null)
	{
		while (contactCursor.moveToNext())
	    {
		String id = contactCursor.getString(contactCursor.getColumnIndex(Contacts._ID));
	        String displayName = contactCursor.getString(contactCursor.getColumnIndex(Contacts.DISPLAY_NAME));
	        
	        // Example: a contact with two phones and one email adds three entries, two with only a
	        // phone and one with only an email; a contact with neither adds nothing.
	        if (Integer.parseInt(id) > 0)
	        {
        		Cursor phoneCursor = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=" + id, null, null);
        		if (phoneCursor != null)
        		{
        			while (phoneCursor.moveToNext())
        			{
        				String phone = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
        				User user = new User();
                    	user.setNickname(displayName);
                    	user.setPhone(phone);
                    	activity.contacts.add(user);
    				}
        			phoneCursor.close();
        		}
        		
        		Cursor emailCursor = cr.query(Email.CONTENT_URI, null, Email.CONTACT_ID + "=" + id, null, null);
        		if (emailCursor != null)
        		{
        			while (emailCursor.moveToNext())
        			{
        				String email = emailCursor.getString(emailCursor.getColumnIndex(Email.DATA));
        				User user = new User();
                    	user.setNickname(displayName);
        				user.setEmail(email);
                    	activity.contacts.add(user);
    				}
        			emailCursor.close();
        		}
	        }
	    }
        	
	    contactCursor.close();
	}
	
	activity.runOnUiThread(new ContactListUpdateTask(this));
    }
}
