/*
 * Holds one comment row's avatar drawee view and its reviewer, comment and date text views; the
 * constructor binds all four from the given row view with ButterKnife.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class CommentListViewAdapter$ViewHolder {

    @Bind(R.id.drawee_image_avatar)
    SimpleDraweeView avatarDraweeView;

    @Bind(R.id.text_view_reviewer)
    TextView reviewerTextView;

    @Bind(R.id.text_view_comment)
    TextView commentTextView;

    @Bind(R.id.text_view_date)
    TextView dateTextView;

    public CommentListViewAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
