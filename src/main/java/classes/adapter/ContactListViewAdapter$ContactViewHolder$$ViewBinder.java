/*
 * Connects a ContactViewHolder to the views of one contact row: bind looks up the check image,
 * name text and contact text by id in the given source and stores them on the holder, and unbind
 * clears those three fields again.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class ContactListViewAdapter$ContactViewHolder$$ViewBinder<T extends ContactListViewAdapter.ContactViewHolder> implements ViewBinder<T>
{
    public void bind(final Finder finder, final T target, Object source)
    {
        // findRequiredView fails when the id is absent from the row layout, and the text argument
        // names the field in that failure message.
        target.checkImageView = finder.castView((View) finder.findRequiredView(source, R.id.checkImageView, "field 'checkImageView'"), R.id.checkImageView, "field 'checkImageView'");
        target.nameTextView = finder.castView((View) finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'"), R.id.nameTextView, "field 'nameTextView'");
        target.contactTextView = finder.castView((View) finder.findRequiredView(source, R.id.contactTextView, "field 'contactTextView'"), R.id.contactTextView, "field 'contactTextView'");
    }

    public void unbind(T target)
    {
        target.checkImageView = null;
        target.nameTextView = null;
        target.contactTextView = null;
    }
}
