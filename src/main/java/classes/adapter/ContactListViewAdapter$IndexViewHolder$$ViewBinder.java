/*
 * Connects an IndexViewHolder to a section header row: bind stores the header text view, found by
 * id in the source, on the holder, and unbind sets it back to null.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class ContactListViewAdapter$IndexViewHolder$$ViewBinder<T extends ContactListViewAdapter.IndexViewHolder> implements ViewBinder<T>
{
    public void bind(final Finder finder, final T target, Object source)
    {
        target.headerTextView = finder.castView((View) finder.findRequiredView(source, R.id.headerTextView, "field 'headerTextView'"), R.id.headerTextView, "field 'headerTextView'");
    }

    public void unbind(T target)
    {
        target.headerTextView = null;
    }
}
