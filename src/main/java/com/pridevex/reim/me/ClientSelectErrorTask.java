/*
 * Undoes a failed client selection on the UI thread, restoring the previous client and showing the
 * server's error message.
 */
package com.pridevex.reim.me;

import app.api.data.ProfileResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ClientSelectErrorTask implements Runnable
{
	final ProfileResult response;
	final ClientSelectCallback callback;	
	
	ClientSelectErrorTask(ClientSelectCallback callback, ProfileResult response)
	{
	    this.callback = callback;
	    this.response = response;
	}
	
	@Override
	public void run()
	{
		LoadingDialog.dismiss();
		
        // Reverts to the last client and resets the category and tag IDs to -1; saveAppPreference
        // comes last so all three changes are written together.
        callback.activity.dataManager.setCurrentClient(callback.activity.dataManager.getLastClient());
        callback.activity.dataManager.setCurrentCategoryID(-1);
        callback.activity.dataManager.setCurrentTagID(-1);
        callback.activity.dataManager.saveAppPreference();
        
        UiUtils.showToast(callback.activity, R.string.toast_select_category_failed, response.getErrorMessage());
	}
}
