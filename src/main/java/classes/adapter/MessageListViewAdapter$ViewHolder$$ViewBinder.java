/*
 * Binds the three views of a message row: bind finds the message text, date text and unread tip by
 * id in the row and casts each into the holder field, and unbind nulls all three.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import com.pridevex.reim.R;

public class MessageListViewAdapter$ViewHolder$$ViewBinder<T extends MessageListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messageTextView, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.messageTextView, "field 'messageTextView'");
    view = finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.dateTextView, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.tipImageView, "field 'tipImageView'");
    target.tipImageView = finder.castView(view, R.id.tipImageView, "field 'tipImageView'");
  }

  /**
   * Clears each field bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.messageTextView = null;
    target.dateTextView = null;
    target.tipImageView = null;
  }
}
