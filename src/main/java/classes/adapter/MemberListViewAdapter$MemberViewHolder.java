/*
 * Holds the avatar, nickname and department views of one member row; the constructor has
 * ButterKnife fill all three annotated fields from the row view, so it must run after inflating.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class MemberListViewAdapter$MemberViewHolder {
    @Bind(R.id.avatarDraweeView)
    SimpleDraweeView avatarDraweeView;
    @Bind(R.id.nicknameTextView)
    TextView nicknameTextView;
    @Bind(R.id.departmentTextView)
    TextView departmentTextView;

    public MemberListViewAdapter$MemberViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
