/*
 * Butter Knife binder for the project row holder. bind finds affordProjectSelect_name in the
 * source, casts it to a TextView and stores it; unbind nulls the field.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AffordProjectListViewAdapter$ProjectViewHolder$$ViewBinder<T extends AffordProjectListViewAdapter$ProjectViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.affordProjectSelect_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.affordProjectSelect_name, "field 'nameTextView'");
  }

  @Override
  public void unbind(T target) {
    target.nameTextView = null;
  }
}
