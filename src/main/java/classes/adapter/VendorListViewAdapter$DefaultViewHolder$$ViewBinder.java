package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VendorListViewAdapter$DefaultViewHolder$$ViewBinder<T extends VendorListViewAdapter$DefaultViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the layout lacks the id. So this holder needs a layout with both
   * views.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558826, "field 'iconDraweeView'");
    target.iconDraweeView = finder.castView(view, 2131558826, "field 'iconDraweeView'");
    view = finder.findRequiredView(source, 2131558559, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131558559, "field 'nameTextView'");
  }

  /**
   * Clears the fields so the holder no longer keeps the views.
   */
  @Override public void unbind(T target) {
    target.iconDraweeView = null;
    target.nameTextView = null;
  }
}
