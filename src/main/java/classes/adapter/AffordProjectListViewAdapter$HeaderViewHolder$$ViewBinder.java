/*
 * Butter Knife binder for the section header holder. bind finds affordProjectHeader_text in the
 * source, casts it to a TextView and stores it; unbind nulls the field.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AffordProjectListViewAdapter$HeaderViewHolder$$ViewBinder<T extends AffordProjectListViewAdapter$HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.affordProjectHeader_text, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.affordProjectHeader_text, "field 'headerTextView'");
  }

  @Override
  public void unbind(T target) {
    target.headerTextView = null;
  }
}
