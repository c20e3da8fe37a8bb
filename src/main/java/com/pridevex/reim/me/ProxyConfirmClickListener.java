/*
 * Checks that a member is selected, then opens ProxyScopeActivity with the chosen member wrapped
 * in a MemberPermission.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.model.MemberPermission;
import classes.model.User;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

class ProxyConfirmClickListener implements View.OnClickListener
{
	final PickProxyActivity activity;
	
	ProxyConfirmClickListener(PickProxyActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.hideKeyboard();

		if (activity.memberAdapter.getSelectedMembers().isEmpty())
		{
			UiUtils.showToast(activity, R.string.error_proxy_select_empty);
		}
		else
		{
			MemberPermission proxy = new MemberPermission();
			// Only the first selected member is used; when several are selected, the others are
			// ignored.
			proxy.setMember((User) activity.memberAdapter.getSelectedMembers().get(0));
			Intent intent = new Intent(activity, ProxyScopeActivity.class);
			// Passed under the key "proxy", so ProxyScopeActivity receives the new
			// MemberPermission with its member set.
			intent.putExtra("proxy", proxy);
			UiUtils.startActivityWithIntent(activity, intent);
		}
	}
}
