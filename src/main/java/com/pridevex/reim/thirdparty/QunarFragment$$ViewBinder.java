/*
 * Connects a QunarFragment's seven view fields to views found by id in the given source, and
 * clears them again on unbind. bind requires each view to exist and casts it to the field's type,
 * passing a field description that is used if the lookup or the cast fails. unbind sets the same
 * seven fields to null so the fragment keeps no references to its views.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;
import com.pridevex.reim.R;

public class QunarFragment$$ViewBinder<T extends com.pridevex.reim.thirdparty.QunarFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a required lookup followed by a cast. No field depends on another, so the
   * order of the pairs has no effect.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phoneEditText, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.codeEditText, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.codeEditText, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.acquireCodeButton, "field 'acquireCodeButton'");
    target.acquireCodeButton = finder.castView(view, R.id.acquireCodeButton, "field 'acquireCodeButton'");
    view = finder.findRequiredView(source, R.id.dataLayout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.dataLayout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.expenseListView, "field 'expenseListView'");
    target.expenseListView = finder.castView(view, R.id.expenseListView, "field 'expenseListView'");
    view = finder.findRequiredView(source, R.id.promptTextView, "field 'promptTextView'");
    target.promptTextView = finder.castView(view, R.id.promptTextView, "field 'promptTextView'");
    view = finder.findRequiredView(source, R.id.refreshTextView, "field 'refreshTextView'");
    target.refreshTextView = finder.castView(view, R.id.refreshTextView, "field 'refreshTextView'");
  }

  /**
   * Releases exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.phoneEditText = null;
    target.codeEditText = null;
    target.acquireCodeButton = null;
    target.dataLayout = null;
    target.expenseListView = null;
    target.promptTextView = null;
    target.refreshTextView = null;
  }
}
