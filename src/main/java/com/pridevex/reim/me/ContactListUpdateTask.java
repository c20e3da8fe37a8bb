/*
 * Runs on the UI thread once contacts are loaded: feeds them to the adapter, rebuilds the
 * sections, sets up the index bar when there are contacts, and closes the loading dialog.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ContactListUpdateTask implements Runnable
{
    final ContactLoadTask callback;
    ContactListUpdateTask(ContactLoadTask callback)
    {
	this.callback = callback;
    }
    
    @Override
    public void run()
    {
    	callback.activity.adapter.setContacts(callback.activity.contacts);
        // Empty mode follows the list, and buildSections runs after setContacts and setEmptyMode
        // so it works from the new list.
        callback.activity.adapter.setEmptyMode(callback.activity.contacts.isEmpty());
        callback.activity.adapter.buildSections();
        callback.activity.adapter.notifyDataSetChanged();
        
        if (!callback.activity.contacts.isEmpty())
        {
        	UiUtils.initIndexLayout(callback.activity, 50, callback.activity.adapter.getIndexMap(), callback.activity.listView, callback.activity.emptyView, callback.activity.emptyText);
        }
        
        LoadingDialog.dismiss();
    }
}
