/*
 * Binds the three views of a member row into its holder: for each of avatar, nickname and
 * department, bind finds the required view by id in the row and casts it into the matching field.
 * A view that cannot be found makes findRequiredView fail, so the row layout must contain all
 * three ids. unbind clears the same three fields.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import com.pridevex.reim.R;

public class MemberListViewAdapter$MemberViewHolder$$ViewBinder<T extends MemberListViewAdapter$MemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatarDraweeView, "field 'avatarDraweeView'");
    target.avatarDraweeView = finder.castView(view, R.id.avatarDraweeView, "field 'avatarDraweeView'");
    view = finder.findRequiredView(source, R.id.nicknameTextView, "field 'nicknameTextView'");
    target.nicknameTextView = finder.castView(view, R.id.nicknameTextView, "field 'nicknameTextView'");
    view = finder.findRequiredView(source, R.id.departmentTextView, "field 'departmentTextView'");
    target.departmentTextView = finder.castView(view, R.id.departmentTextView, "field 'departmentTextView'");
  }

  /**
   * Every field set in bind is nulled here, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.avatarDraweeView = null;
    target.nicknameTextView = null;
    target.departmentTextView = null;
  }
}
