/*
 * Binds the three views of a change history row: bind finds the avatar, time text and content text
 * by id in the row and casts each into the holder field, and unbind sets all three back to null.
 */
package classes.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import com.pridevex.reim.R;

public class ModifyHistoryListViewAdapter$ViewHolder$$ViewBinder<T extends ModifyHistoryListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatarDraweeView, "field 'avatarDraweeView'");
    target.avatarDraweeView = finder.castView(view, R.id.avatarDraweeView, "field 'avatarDraweeView'");
    view = finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.timeTextView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.contentTextView, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.contentTextView, "field 'contentTextView'");
  }

  /**
   * Drops each reference that bind set so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.avatarDraweeView = null;
    target.timeTextView = null;
    target.contentTextView = null;
  }
}
