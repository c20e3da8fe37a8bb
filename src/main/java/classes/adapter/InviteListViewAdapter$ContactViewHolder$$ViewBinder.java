/*
 * Fills the three view fields of an InviteListViewAdapter.ContactViewHolder from a row view by id,
 * and clears them again. bind looks up each view with findRequiredView, which requires the view to
 * be present, then casts it to the field's type. unbind nulls the same three fields so the holder
 * stops referencing the row's views.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class InviteListViewAdapter$ContactViewHolder$$ViewBinder<T extends InviteListViewAdapter.ContactViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkImageView, "field 'checkImageView'");
    target.checkImageView = finder.castView(view, R.id.checkImageView, "field 'checkImageView'");
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.contactTextView, "field 'contactTextView'");
    target.contactTextView = finder.castView(view, R.id.contactTextView, "field 'contactTextView'");
  }

  @Override public void unbind(T target) {
    target.checkImageView = null;
    target.nameTextView = null;
    target.contactTextView = null;
  }
}
