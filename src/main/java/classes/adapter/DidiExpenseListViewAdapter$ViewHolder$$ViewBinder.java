/*
 * Connects a DidiExpenseListViewAdapter.ViewHolder to one expense row. bind finds the time, used
 * marker, start, destination and price views by id in the source and stores them on the holder,
 * failing if any id is missing from the layout. unbind resets all five fields to null so the
 * holder no longer points at the views.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class DidiExpenseListViewAdapter$ViewHolder$$ViewBinder<T extends DidiExpenseListViewAdapter.ViewHolder> implements ViewBinder<T>
{
    public void bind(final Finder finder, final T target, Object source)
    {
        target.timeTextView = finder.castView((View) finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'"), R.id.timeTextView, "field 'timeTextView'");
        target.usedTextView = finder.castView((View) finder.findRequiredView(source, R.id.usedTextView, "field 'usedTextView'"), R.id.usedTextView, "field 'usedTextView'");
        target.startTextView = finder.castView((View) finder.findRequiredView(source, R.id.startTextView, "field 'startTextView'"), R.id.startTextView, "field 'startTextView'");
        target.destinationTextView = finder.castView((View) finder.findRequiredView(source, R.id.destinationTextView, "field 'destinationTextView'"), R.id.destinationTextView, "field 'destinationTextView'");
        target.priceTextView = finder.castView((View) finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'"), R.id.priceTextView, "field 'priceTextView'");
    }

    public void unbind(T target)
    {
        target.timeTextView = null;
        target.usedTextView = null;
        target.startTextView = null;
        target.destinationTextView = null;
        target.priceTextView = null;
    }
}
