package classes.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills each holder field from the row view by id. Every view is required, so a layout lacking one
 * of these ids fails at bind time with the field name in the message.
 */
public class InviteListViewAdapter$ContactViewHolder$$ViewBinder<T extends InviteListViewAdapter.ContactViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558828, "field 'checkImageView'");
    target.checkImageView = finder.castView(view, 2131558828, "field 'checkImageView'");
    view = finder.findRequiredView(source, 2131558559, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131558559, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131558842, "field 'contactTextView'");
    target.contactTextView = finder.castView(view, 2131558842, "field 'contactTextView'");
  }

  @Override public void unbind(T target) {
    target.checkImageView = null;
    target.nameTextView = null;
    target.contactTextView = null;
  }
}
