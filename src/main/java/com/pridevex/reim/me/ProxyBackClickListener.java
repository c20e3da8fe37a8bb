/*
 * Routes the back-image tap to goBack, which hides the keyboard and opens ProxyActivity.
 */
package com.pridevex.reim.me;

import android.view.View;

class ProxyBackClickListener implements View.OnClickListener
{
	final PickProxyActivity activity;

	ProxyBackClickListener(PickProxyActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.goBack();
	}
}
