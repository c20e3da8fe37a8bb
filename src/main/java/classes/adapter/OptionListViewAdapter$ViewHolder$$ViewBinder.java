/*
 * Attaches the option row's name text view, found by R.id.nameTextView, to an
 * OptionListViewAdapter holder and clears it on unbind.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class OptionListViewAdapter$ViewHolder$$ViewBinder<T extends OptionListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws if the row layout lacks nameTextView.
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
  }
}
