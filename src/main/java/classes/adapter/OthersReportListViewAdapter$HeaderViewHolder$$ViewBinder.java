/*
 * Attaches the header row's text view, found by R.id.headerTextView, to an
 * OthersReportListViewAdapter header holder, and clears it on unbind.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class OthersReportListViewAdapter$HeaderViewHolder$$ViewBinder<T extends OthersReportListViewAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no such id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.headerTextView, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.headerTextView, "field 'headerTextView'");
  }

  @Override public void unbind(T target) {
    target.headerTextView = null;
  }
}
