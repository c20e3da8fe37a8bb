package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MemberListViewAdapter$HeaderViewHolder$$ViewBinder<T extends MemberListViewAdapter$HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each bound view by id. findRequiredView fails with the given field description when
   * the layout lacks that id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558850, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, 2131558850, "field 'headerTextView'");
  }

  /**
   * Clears the reference so the holder no longer keeps the view.
   */
  @Override public void unbind(T target) {
    target.headerTextView = null;
  }
}
