/*
 * Butter Knife binder for the child row holder. bind looks up two ids in the source view, casts
 * each view to its field's type and stores it in the holder; unbind sets both fields back to null.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AffordDetailExpandableListAdapter$ChildViewHolder$$ViewBinder<T extends AffordDetailExpandableListAdapter$ChildViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the row has no view with this id.
    view = finder.findRequiredView(source, R.id.affordProjectSelect_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.affordProjectSelect_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.affordProjectSelect_icon, "field 'indicatorImageView'");
    target.indicatorImageView = finder.castView(view, R.id.affordProjectSelect_icon, "field 'indicatorImageView'");
  }

  @Override
  public void unbind(T target) {
    target.nameTextView = null;
    target.indicatorImageView = null;
  }
}
