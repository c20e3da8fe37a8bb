/*
 * Toggles a contact's selection on each tap in the multi-select contact list, then redraws the
 * list.
 */
package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import classes.model.User;

class ContactItemClickListener implements OnItemClickListener
{
	final ContactActivity activity;
	ContactItemClickListener(ContactActivity activity)
	{
	    this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions the adapter does not report as contacts are ignored, so no contact lookup
		// happens for them.
		if (activity.adapter.isContactPosition(position))
        {
            User user = activity.adapter.getContact(position);
            
            // A match removes the contact and a miss appends it: tapping a selected contact
            // unselects it, and tapping it again reselects it at the end of the list.
            int index = User.indexOf(activity.selectedContacts, user);
            if (index > -1)
            {
                activity.selectedContacts.remove(index);
            }
            else
            {
                activity.selectedContacts.add(user);
            }
            
            activity.adapter.setSelectedContacts(activity.selectedContacts);
            activity.adapter.notifyDataSetChanged();
        }
	}
}
