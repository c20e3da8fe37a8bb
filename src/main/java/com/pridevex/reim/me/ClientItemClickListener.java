/*
 * Makes the client list single-select: a tap replaces the whole selection with the tapped client
 * and redraws the list.
 */
package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ClientItemClickListener implements OnItemClickListener
{
	final ClientActivity activity;
	ClientItemClickListener(ClientActivity activity)
	{
	    this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.selectedClients.clear();
        // The tapped position indexes clients directly, so the list rows must follow the same
        // order as that list.
        activity.selectedClients.add(activity.clients.get(position));
        activity.adapter.setSelectedProxies(activity.selectedClients);
        activity.adapter.notifyDataSetChanged();
	}
}
