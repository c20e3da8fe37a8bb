package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MemberListViewAdapter$MemberViewHolder$$ViewBinder<T extends MemberListViewAdapter$MemberViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up the avatar, nickname and department views by id. findRequiredView fails with the
   * given field description when the layout lacks any of those ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558617, "field 'avatarDraweeView'");
    target.avatarDraweeView = finder.castView(view, 2131558617, "field 'avatarDraweeView'");
    view = finder.findRequiredView(source, 2131558618, "field 'nicknameTextView'");
    target.nicknameTextView = finder.castView(view, 2131558618, "field 'nicknameTextView'");
    view = finder.findRequiredView(source, 2131558858, "field 'departmentTextView'");
    target.departmentTextView = finder.castView(view, 2131558858, "field 'departmentTextView'");
  }

  /**
   * Clears every reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.avatarDraweeView = null;
    target.nicknameTextView = null;
    target.departmentTextView = null;
  }
}
