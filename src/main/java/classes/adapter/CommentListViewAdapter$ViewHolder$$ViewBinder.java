package classes.adapter;

import butterknife.ButterKnife;

/**
 * Binds the four comment-row views by id, and findRequiredView fails when an id is missing from
 * the row. unbind clears the fields so the holder stops referring to the views.
 */
public class CommentListViewAdapter$ViewHolder$$ViewBinder<T extends CommentListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.avatarDraweeView = finder.castView(finder.findRequiredView(source, 2131558617, "field 'avatarDraweeView'"), 2131558617, "field 'avatarDraweeView'");
                target.reviewerTextView = finder.castView(finder.findRequiredView(source, 2131558840, "field 'reviewerTextView'"), 2131558840, "field 'reviewerTextView'");
                target.commentTextView = finder.castView(finder.findRequiredView(source, 2131558670, "field 'commentTextView'"), 2131558670, "field 'commentTextView'");
                target.dateTextView = finder.castView(finder.findRequiredView(source, 2131558621, "field 'dateTextView'"), 2131558621, "field 'dateTextView'");
        }

        @Override public void unbind(T target) {
                target.avatarDraweeView = null;
                target.reviewerTextView = null;
                target.commentTextView = null;
                target.dateTextView = null;
        }
}
