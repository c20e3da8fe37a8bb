/*
 * Binds the location holder's text field: bind finds the required view by id in the row and casts
 * it into the field, and unbind nulls that field again.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import com.pridevex.reim.R;

public class LocationListViewAdapter$LocationViewHolder$$ViewBinder<T extends LocationListViewAdapter$LocationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'locationTextView'");
    target.locationTextView = finder.castView(view, R.id.locationTextView, "field 'locationTextView'");
  }

  /**
   * After this call the field is null, so the holder must not be used to set text.
   */
  @Override public void unbind(T target) {
    target.locationTextView = null;
  }
}
