package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemListViewAdapter$ItemViewHolder$$ViewBinder<T extends ItemListViewAdapter.ItemViewHolder> implements ViewBinder<T> {
  /**
   * All ten views are required: a row layout missing any of these ids fails during binding with
   * the field name in the message, so layout and holder must change together.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558853, "field 'photoImageView'");
    target.photoImageView = finder.castView(view, 2131558853, "field 'photoImageView'");
    view = finder.findRequiredView(source, 2131558854, "field 'attachmentImageView'");
    target.attachmentImageView = finder.castView(view, 2131558854, "field 'attachmentImageView'");
    view = finder.findRequiredView(source, 2131558522, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, 2131558522, "field 'statusTextView'");
    view = finder.findRequiredView(source, 2131558852, "field 'typeTextView'");
    target.typeTextView = finder.castView(view, 2131558852, "field 'typeTextView'");
    view = finder.findRequiredView(source, 2131558519, "field 'symbolTextView'");
    target.symbolTextView = finder.castView(view, 2131558519, "field 'symbolTextView'");
    view = finder.findRequiredView(source, 2131558539, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, 2131558539, "field 'amountTextView'");
    view = finder.findRequiredView(source, 2131558857, "field 'extraTextView'");
    target.extraTextView = finder.castView(view, 2131558857, "field 'extraTextView'");
    view = finder.findRequiredView(source, 2131558855, "field 'reportTextView'");
    target.reportTextView = finder.castView(view, 2131558855, "field 'reportTextView'");
    view = finder.findRequiredView(source, 2131558848, "field 'vendorTextView'");
    target.vendorTextView = finder.castView(view, 2131558848, "field 'vendorTextView'");
    view = finder.findRequiredView(source, 2131558856, "field 'categoryDraweeView'");
    target.categoryDraweeView = finder.castView(view, 2131558856, "field 'categoryDraweeView'");
  }

  /**
   * Nulls every bound field so a holder that outlives its row no longer keeps those views
   * reachable. The fields cleared must match the fields bound above.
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
