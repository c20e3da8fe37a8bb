/*
 * After a client selection succeeds, closes the loading dialog, shows a success toast and leaves
 * the screen.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ClientSelectSuccessTask implements Runnable
{
	final ClientSelectCallback callback;
	ClientSelectSuccessTask(ClientSelectCallback callback)
	{
	    this.callback = callback;
	}

	@Override
	public void run()
	{
		LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.toast_select_category_succeed);
        UiUtils.goBack(callback.activity);
	}
}
