/*
 * Holds the message text, date text and unread tip image of one message row; the constructor has
 * ButterKnife fill them from the row view.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MessageListViewAdapter$ViewHolder {
    @Bind(R.id.messageTextView)
    TextView messageTextView;
    @Bind(R.id.dateTextView)
    TextView dateTextView;
    @Bind(R.id.tipImageView)
    ImageView tipImageView;

    public MessageListViewAdapter$ViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
