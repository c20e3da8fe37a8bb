/*
 * Opens the tapped entry of the all-messages list in MessageActivity. It passes the message as a
 * serializable extra and starts the activity for a result with request code 28.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import classes.utils.UiUtils;

class MessageListItemClickListener implements AdapterView.OnItemClickListener {

    final MessageListActivity activity;

    MessageListItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 maps to no message; row n shows allMessages[n-1], so position 3 opens the
        // third message.
        if (position > 0) {
            Bundle bundle = new Bundle();
            // The cast requires each message to implement Serializable, otherwise it throws
            // ClassCastException.
            bundle.putSerializable("message", (Serializable) activity.allMessages.get(position - 1));
            Intent intent = new Intent(activity, MessageActivity.class);
            intent.putExtras(bundle);
            UiUtils.startActivityForResult(activity, intent, 28);
        }
    }
}
