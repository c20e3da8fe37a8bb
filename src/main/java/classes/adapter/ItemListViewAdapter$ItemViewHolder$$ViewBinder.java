/*
 * Connects the ten view fields of ItemListViewAdapter.ItemViewHolder to the views of one item row,
 * and disconnects them. bind looks up each view by its id as a required view, then casts it to the
 * field's type, so a row layout missing any of these ids cannot be bound. unbind sets the same ten
 * fields to null, so a holder kept after its row is gone no longer refers to the views. The order
 * of the fields has no effect, since each lookup is independent.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class ItemListViewAdapter$ItemViewHolder$$ViewBinder<T extends ItemListViewAdapter.ItemViewHolder> implements ViewBinder<T> {
  /**
   * Each pair finds the view under the given id and then casts it. The quoted description names
   * the field when the view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoImageView, "field 'photoImageView'");
    target.photoImageView = finder.castView(view, R.id.photoImageView, "field 'photoImageView'");
    view = finder.findRequiredView(source, R.id.attachmentImageView, "field 'attachmentImageView'");
    target.attachmentImageView = finder.castView(view, R.id.attachmentImageView, "field 'attachmentImageView'");
    view = finder.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, R.id.statusTextView, "field 'statusTextView'");
    view = finder.findRequiredView(source, R.id.typeTextView, "field 'typeTextView'");
    target.typeTextView = finder.castView(view, R.id.typeTextView, "field 'typeTextView'");
    view = finder.findRequiredView(source, R.id.symbolTextView, "field 'symbolTextView'");
    target.symbolTextView = finder.castView(view, R.id.symbolTextView, "field 'symbolTextView'");
    view = finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.amountTextView, "field 'amountTextView'");
    view = finder.findRequiredView(source, R.id.extraTextView, "field 'extraTextView'");
    target.extraTextView = finder.castView(view, R.id.extraTextView, "field 'extraTextView'");
    view = finder.findRequiredView(source, R.id.reportTextView, "field 'reportTextView'");
    target.reportTextView = finder.castView(view, R.id.reportTextView, "field 'reportTextView'");
    view = finder.findRequiredView(source, R.id.vendorTextView, "field 'vendorTextView'");
    target.vendorTextView = finder.castView(view, R.id.vendorTextView, "field 'vendorTextView'");
    // This field's cast target is the image view type used for category icons, not a plain
    // ImageView.
    view = finder.findRequiredView(source, R.id.categoryDraweeView, "field 'categoryDraweeView'");
    target.categoryDraweeView = finder.castView(view, R.id.categoryDraweeView, "field 'categoryDraweeView'");
  }

  /**
   * Clears exactly the fields that bind set, leaving the holder object itself reusable.
   */
  @Override public void unbind(T target) {
    target.photoImageView = null;
    target.attachmentImageView = null;
    target.statusTextView = null;
    target.typeTextView = null;
    target.symbolTextView = null;
    target.amountTextView = null;
    target.extraTextView = null;
    target.reportTextView = null;
    target.vendorTextView = null;
    target.categoryDraweeView = null;
  }
}
