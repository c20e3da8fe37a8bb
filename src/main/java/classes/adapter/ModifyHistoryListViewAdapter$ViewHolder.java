/*
 * Holds the avatar, time text and content text of one change history row; the constructor has
 * ButterKnife fill the three fields from the inflated row view.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class ModifyHistoryListViewAdapter$ViewHolder {
    @Bind(R.id.avatarDraweeView)
    SimpleDraweeView avatarDraweeView;
    @Bind(R.id.timeTextView)
    TextView timeTextView;
    @Bind(R.id.contentTextView)
    TextView contentTextView;

    public ModifyHistoryListViewAdapter$ViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
