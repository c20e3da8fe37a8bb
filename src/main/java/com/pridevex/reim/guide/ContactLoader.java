/*
 * Reads the device address book through the ContentResolver, turns it into User entries in the
 * invite activity's contactList, then posts ContactLoadCompleteTask to the UI thread. Contacts are
 * visited in SORT_KEY_ALTERNATIVE order, and each User carries the contact's display name plus
 * either one phone number or one e-mail address. A contact with two numbers and one address adds
 * three entries, and one with neither adds none. The completion task is posted even when the
 * contacts query returns null.
 */
package com.pridevex.reim.guide;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import classes.model.User;

class ContactLoader implements Runnable
{
    final InviteListActivity activity;
    
    ContactLoader(InviteListActivity _activity)
    {
        activity = _activity;
    }
    
    public void run()
    {
        ContentResolver cr = activity.getContentResolver();
        // A null projection asks for every column; no selection means every contact row is
        // returned.
        Cursor peopleCursor = cr.query(ContactsContract.Contacts.CONTENT_URI, 
                null, 
                null, 
                null, 
                ContactsContract.Contacts.SORT_KEY_ALTERNATIVE);
        
        // If the query returns null, nothing is added but the completion task still runs.
        if (peopleCursor != null)
        {
            while (peopleCursor.moveToNext())
            {
                String contactId = peopleCursor.getString(peopleCursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = peopleCursor.getString(peopleCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                
                // Only contacts with a positive id are looked up for phone numbers and addresses.
                if (Integer.parseInt(contactId) > 0)
                {
                    // one entry per phone number of the contact
                    Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
                            null,   
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,  
                            null, 
                            null);
                    if (cursor != null)
                    {
                        while (cursor.moveToNext())
                        {
                            String mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            User user = new User();
                            user.setNickname(name);
                            user.setPhone(mobile);
                            // Entries are appended; contactList is not cleared in this method.
                            activity.contactList.add(user);
                        }
                        // Each per-contact cursor is closed before the variable is reused for the
                        // next query.
                        cursor.close();
                    }
                    
                    // one entry per e-mail address of the contact
                    cursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, 
                            null, 
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=" + contactId, 
                            null, 
                            null);
                    if (cursor != null)
                    {
                        while (cursor.moveToNext())
                        {
                            String email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)); 
                            User user = new User();
                            user.setNickname(name);
                            user.setEmail(email);
                            activity.contactList.add(user);
                        }
                        cursor.close();
                    }
                }
            }
            peopleCursor.close();
        }
        
        activity.runOnUiThread(new ContactLoadCompleteTask(this));
    }
}
