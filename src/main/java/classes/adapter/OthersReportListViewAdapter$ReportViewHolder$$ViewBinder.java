/*
 * Attaches the eight text views of a report row (title, date, amount, status, type, cc, sender,
 * template) to an OthersReportListViewAdapter report holder by their layout ids, and clears them
 * on unbind.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class OthersReportListViewAdapter$ReportViewHolder$$ViewBinder<T extends OthersReportListViewAdapter.ReportViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a layout missing any of these ids makes findRequiredView throw, and
    // castView fails if the view cannot be cast to the field's type, so every id here must match
    // the row layout.
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.dateTextView, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.amountTextView, "field 'amountTextView'");
    view = finder.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, R.id.statusTextView, "field 'statusTextView'");
    view = finder.findRequiredView(source, R.id.typeTextView, "field 'typeTextView'");
    target.typeTextView = finder.castView(view, R.id.typeTextView, "field 'typeTextView'");
    view = finder.findRequiredView(source, R.id.ccTextView, "field 'ccTextView'");
    target.ccTextView = finder.castView(view, R.id.ccTextView, "field 'ccTextView'");
    view = finder.findRequiredView(source, R.id.senderTextView, "field 'senderTextView'");
    target.senderTextView = finder.castView(view, R.id.senderTextView, "field 'senderTextView'");
    view = finder.findRequiredView(source, R.id.templateTextView, "field 'templateTextView'");
    target.templateTextView = finder.castView(view, R.id.templateTextView, "field 'templateTextView'");
  }

  /**
   * Setting each field to null lets the holder drop its references to the row's views; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.dateTextView = null;
    target.amountTextView = null;
    target.statusTextView = null;
    target.typeTextView = null;
    target.ccTextView = null;
    target.senderTextView = null;
    target.templateTextView = null;
  }
}
