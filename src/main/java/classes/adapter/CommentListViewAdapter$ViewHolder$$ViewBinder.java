/*
 * Connects a comment row holder to its views. bind looks up the avatar drawee and the reviewer,
 * comment and date text views by id in the source, requires each to be present and casts it to the
 * field's type. unbind sets the same four fields to null, so the holder no longer refers to the
 * row's views.
 */
package classes.adapter;

import butterknife.ButterKnife;
import com.pridevex.reim.R;

public class CommentListViewAdapter$ViewHolder$$ViewBinder<T extends CommentListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.avatarDraweeView = finder.castView(finder.findRequiredView(source, R.id.avatarDraweeView, "field 'avatarDraweeView'"), R.id.avatarDraweeView, "field 'avatarDraweeView'");
                target.reviewerTextView = finder.castView(finder.findRequiredView(source, R.id.reviewerTextView, "field 'reviewerTextView'"), R.id.reviewerTextView, "field 'reviewerTextView'");
                target.commentTextView = finder.castView(finder.findRequiredView(source, R.id.commentTextView, "field 'commentTextView'"), R.id.commentTextView, "field 'commentTextView'");
                target.dateTextView = finder.castView(finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'"), R.id.dateTextView, "field 'dateTextView'");
        }

        @Override public void unbind(T target) {
                target.avatarDraweeView = null;
                target.reviewerTextView = null;
                target.commentTextView = null;
                target.dateTextView = null;
        }
}
