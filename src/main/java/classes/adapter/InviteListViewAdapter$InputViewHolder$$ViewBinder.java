/*
 * Binds the check image and contact text fields of InviteListViewAdapter.InputViewHolder from a
 * row view by id, and nulls both on unbind.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class InviteListViewAdapter$InputViewHolder$$ViewBinder<T extends InviteListViewAdapter.InputViewHolder> implements ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's declared type, so a missing or
   * mistyped view stops the bind with the quoted field description.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkImageView, "field 'checkImageView'");
    target.checkImageView = finder.castView(view, R.id.checkImageView, "field 'checkImageView'");
    view = finder.findRequiredView(source, R.id.contactTextView, "field 'contactTextView'");
    target.contactTextView = finder.castView(view, R.id.contactTextView, "field 'contactTextView'");
  }

  @Override public void unbind(T target) {
    target.checkImageView = null;
    target.contactTextView = null;
  }
}
