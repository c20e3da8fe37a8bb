/*
 * Binds the vendor row holder in ButterKnife's generated form. bind finds the photo, name,
 * location and distance views by ID in source, casts each to its field's type and stores it on the
 * target. A missing view makes findRequiredView throw, with the field name in the message.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class VendorListViewAdapter$VendorViewHolder$$ViewBinder<T extends VendorListViewAdapter$VendorViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoDraweeView, "field 'photoDraweeView'");
    target.photoDraweeView = finder.castView(view, R.id.photoDraweeView, "field 'photoDraweeView'");
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    // The view with ID locationTextView is stored in the addressTextView field.
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.locationTextView, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.distanceTextView, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.distanceTextView, "field 'distanceTextView'");
  }

  /**
   * Nulling all four fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.photoDraweeView = null;
    target.nameTextView = null;
    target.addressTextView = null;
    target.distanceTextView = null;
  }
}
