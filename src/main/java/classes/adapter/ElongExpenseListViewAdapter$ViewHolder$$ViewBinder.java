/*
 * Connects an ElongExpenseListViewAdapter.ViewHolder to one expense row. bind finds six views by
 * id in the source (time, used marker, vendor, start, destination and price) and stores them on
 * the holder, and findRequiredView fails if the layout lacks any of them. unbind sets all six
 * fields back to null, dropping the holder's references to that row.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class ElongExpenseListViewAdapter$ViewHolder$$ViewBinder<T extends ElongExpenseListViewAdapter.ViewHolder> implements ViewBinder<T>
{
    public void bind(final Finder finder, final T target, Object source)
    {
        target.timeTextView = finder.castView((View) finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'"), R.id.timeTextView, "field 'timeTextView'");
        target.usedTextView = finder.castView((View) finder.findRequiredView(source, R.id.usedTextView, "field 'usedTextView'"), R.id.usedTextView, "field 'usedTextView'");
        target.vendorTextView = finder.castView((View) finder.findRequiredView(source, R.id.vendorTextView, "field 'vendorTextView'"), R.id.vendorTextView, "field 'vendorTextView'");
        target.startTextView = finder.castView((View) finder.findRequiredView(source, R.id.startTextView, "field 'startTextView'"), R.id.startTextView, "field 'startTextView'");
        target.destinationTextView = finder.castView((View) finder.findRequiredView(source, R.id.destinationTextView, "field 'destinationTextView'"), R.id.destinationTextView, "field 'destinationTextView'");
        target.priceTextView = finder.castView((View) finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'"), R.id.priceTextView, "field 'priceTextView'");
    }

    /**
     * After this the holder cannot be used for drawing until bind runs again.
     */
    public void unbind(T target)
    {
        target.timeTextView = null;
        target.usedTextView = null;
        target.vendorTextView = null;
        target.startTextView = null;
        target.destinationTextView = null;
        target.priceTextView = null;
    }
}
