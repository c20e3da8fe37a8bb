package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyReportListViewAdapter$ReportViewHolder$$ViewBinder<T extends MyReportListViewAdapter.ReportViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558512, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131558512, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131558621, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, 2131558621, "field 'dateTextView'");
    view = finder.findRequiredView(source, 2131558539, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, 2131558539, "field 'amountTextView'");
    view = finder.findRequiredView(source, 2131558522, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, 2131558522, "field 'statusTextView'");
    view = finder.findRequiredView(source, 2131558852, "field 'typeTextView'");
    target.typeTextView = finder.castView(view, 2131558852, "field 'typeTextView'");
    view = finder.findRequiredView(source, 2131558680, "field 'ccTextView'");
    target.ccTextView = finder.castView(view, 2131558680, "field 'ccTextView'");
    view = finder.findRequiredView(source, 2131558661, "field 'senderTextView'");
    target.senderTextView = finder.castView(view, 2131558661, "field 'senderTextView'");
    view = finder.findRequiredView(source, 2131558860, "field 'templateTextView'");
    target.templateTextView = finder.castView(view, 2131558860, "field 'templateTextView'");
  }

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
