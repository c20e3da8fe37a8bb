/*
 * Binds the default vendor row holder in ButterKnife's generated form. bind looks up the icon and
 * name views by ID in source, casts them and stores them on the target. unbind sets both fields
 * back to null.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class VendorListViewAdapter$DefaultViewHolder$$ViewBinder<T extends VendorListViewAdapter$DefaultViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view has this ID, and the field name appears in the message.
    view = finder.findRequiredView(source, R.id.iconDraweeView, "field 'iconDraweeView'");
    target.iconDraweeView = finder.castView(view, R.id.iconDraweeView, "field 'iconDraweeView'");
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
  }

  @Override public void unbind(T target) {
    target.iconDraweeView = null;
    target.nameTextView = null;
  }
}
