/*
 * Opens the tapped entry of the unread list in MessageActivity, passing it as a serializable
 * extra. Unlike the all-messages listener it uses startActivity, so no result comes back.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import classes.utils.UiUtils;

class MessageListSecondItemClickListener implements AdapterView.OnItemClickListener {

    final MessageListActivity activity;

    MessageListSecondItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 maps to no message; row n shows unreadMessages[n-1], so position 1 opens the
        // first one.
        if (position > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("message", (Serializable) activity.unreadMessages.get(position - 1));
            Intent intent = new Intent(activity, MessageActivity.class);
            intent.putExtras(bundle);
            UiUtils.startActivity(activity, intent);
        }
    }
}
