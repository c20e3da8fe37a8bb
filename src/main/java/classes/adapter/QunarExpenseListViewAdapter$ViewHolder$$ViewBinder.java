/*
 * Attaches six text views of a Qunar expense row to a QunarExpenseListViewAdapter holder, and
 * clears them on unbind.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class QunarExpenseListViewAdapter$ViewHolder$$ViewBinder<T extends QunarExpenseListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Layout ids and field names differ, so pair them with care: destination_place to
    // destinationTextView, item_price to priceTextView, start_place to startTextView,
    // item_by_month_date to timeTextView, item_is_selected to usedTextView, vendor_name to
    // vendorTextView; any id missing from the layout makes findRequiredView throw.
    view = finder.findRequiredView(source, R.id.destination_place, "field 'destinationTextView'");
    target.destinationTextView = finder.castView(view, R.id.destination_place, "field 'destinationTextView'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.item_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.start_place, "field 'startTextView'");
    target.startTextView = finder.castView(view, R.id.start_place, "field 'startTextView'");
    view = finder.findRequiredView(source, R.id.item_by_month_date, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.item_by_month_date, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.item_is_selected, "field 'usedTextView'");
    target.usedTextView = finder.castView(view, R.id.item_is_selected, "field 'usedTextView'");
    view = finder.findRequiredView(source, R.id.vendor_name, "field 'vendorTextView'");
    target.vendorTextView = finder.castView(view, R.id.vendor_name, "field 'vendorTextView'");
  }

  /**
   * Each field set in bind is cleared here.
   */
  @Override public void unbind(T target) {
    target.destinationTextView = null;
    target.priceTextView = null;
    target.startTextView = null;
    target.timeTextView = null;
    target.usedTextView = null;
    target.vendorTextView = null;
  }
}
