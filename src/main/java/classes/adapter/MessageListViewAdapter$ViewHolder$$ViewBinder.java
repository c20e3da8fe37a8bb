package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MessageListViewAdapter$ViewHolder$$ViewBinder<T extends MessageListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up the message, date and tip views by id. findRequiredView fails with the given field
   * description when the layout lacks any of those ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558788, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, 2131558788, "field 'messageTextView'");
    view = finder.findRequiredView(source, 2131558621, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, 2131558621, "field 'dateTextView'");
    view = finder.findRequiredView(source, 2131558654, "field 'tipImageView'");
    target.tipImageView = finder.castView(view, 2131558654, "field 'tipImageView'");
  }

  /**
   * Clears every reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.messageTextView = null;
    target.dateTextView = null;
    target.tipImageView = null;
  }
}
