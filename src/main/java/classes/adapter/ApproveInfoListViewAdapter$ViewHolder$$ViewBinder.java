/*
 * Butter Knife binder for the approval row holder. bind resolves nine ids in the source view,
 * casts each view to its field's type and stores it in the holder; unbind nulls the same nine
 * fields.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ApproveInfoListViewAdapter$ViewHolder$$ViewBinder<T extends ApproveInfoListViewAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is missing, and castView fails
    // when the view's class does not fit the field. The bound row must therefore contain all nine
    // ids with matching view types.
    view = finder.findRequiredView(source, R.id.approveInfo_point, "field 'pointDraweeView'");
    target.pointDraweeView = finder.castView(view, R.id.approveInfo_point, "field 'pointDraweeView'");
    view = finder.findRequiredView(source, R.id.approveInfo_upperpart, "field 'upperLayout'");
    target.upperLayout = finder.castView(view, R.id.approveInfo_upperpart, "field 'upperLayout'");
    view = finder.findRequiredView(source, R.id.approveInfo_lowerpart, "field 'lowerLayout'");
    target.lowerLayout = finder.castView(view, R.id.approveInfo_lowerpart, "field 'lowerLayout'");
    view = finder.findRequiredView(source, R.id.approveInfo_avatar, "field 'avatarDraweeView'");
    target.avatarDraweeView = finder.castView(view, R.id.approveInfo_avatar, "field 'avatarDraweeView'");
    view = finder.findRequiredView(source, R.id.approveInfo_nickname, "field 'nicknameTextView'");
    target.nicknameTextView = finder.castView(view, R.id.approveInfo_nickname, "field 'nicknameTextView'");
    view = finder.findRequiredView(source, R.id.approve_status, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, R.id.approve_status, "field 'statusTextView'");
    // timeLayout wraps the time and date text views, which the adapter still looks up by id on
    // every bind rather than through this holder.
    view = finder.findRequiredView(source, R.id.approveInfo_timeprint, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.approveInfo_timeprint, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.approveInfo_alert, "field 'alarmImageView'");
    target.alarmImageView = finder.castView(view, R.id.approveInfo_alert, "field 'alarmImageView'");
    view = finder.findRequiredView(source, R.id.approveInfo_dividebar, "field 'divider'");
    target.divider = finder.castView(view, R.id.approveInfo_dividebar, "field 'divider'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the holder drop its references to the row's views once it is
    // unbound.
    target.pointDraweeView = null;
    target.upperLayout = null;
    target.lowerLayout = null;
    target.avatarDraweeView = null;
    target.nicknameTextView = null;
    target.statusTextView = null;
    target.timeLayout = null;
    target.alarmImageView = null;
    target.divider = null;
  }
}
