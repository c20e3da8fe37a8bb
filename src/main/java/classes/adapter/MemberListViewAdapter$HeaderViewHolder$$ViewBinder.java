/*
 * Binds the member header holder's text field: bind finds the required view by id in the row and
 * casts it into the field, and unbind sets it back to null.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import com.pridevex.reim.R;

public class MemberListViewAdapter$HeaderViewHolder$$ViewBinder<T extends MemberListViewAdapter$HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headerTextView, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.headerTextView, "field 'headerTextView'");
  }

  @Override public void unbind(T target) {
    target.headerTextView = null;
  }
}
