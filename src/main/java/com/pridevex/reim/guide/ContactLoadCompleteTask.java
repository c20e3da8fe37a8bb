/*
 * UI-thread finish of ContactLoader: it gives the loaded contacts to the adapter, rebuilds its
 * sections and redraws. It shows the index sidebar only if contacts were found, then closes the
 * loading dialog.
 */
package com.pridevex.reim.guide;

import classes.widget.LoadingDialog;

class ContactLoadCompleteTask implements Runnable
{
    final ContactLoader loader;
    
    ContactLoadCompleteTask(ContactLoader _loader)
    {
        loader = _loader;
    }
    
    public void run()
    {
        loader.activity.adapter.setContacts(loader.activity.contactList);
        // The footer is shown only when no contacts were loaded.
        loader.activity.adapter.setShowFooter(loader.activity.contactList.isEmpty());
        // Sections are rebuilt after setContacts so that they follow the new list.
        loader.activity.adapter.rebuildSections();
        loader.activity.adapter.notifyDataSetChanged();
        
        if (!loader.activity.contactList.isEmpty())
            loader.activity.showIndexLayout();
        
        LoadingDialog.dismiss();
    }
}
