/*
 * Caches the nine views of one approval row: the point image, the upper and lower bar layouts, the
 * avatar, the nickname and status texts, the time block, the alarm icon and the divider. The
 * constructor binds them with Butter Knife so getView can reuse a recycled row without searching
 * its views again.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class ApproveInfoListViewAdapter$ViewHolder {
  @Bind(R.id.approveInfo_point) SimpleDraweeView pointDraweeView;

  @Bind(R.id.approveInfo_upperpart) LinearLayout upperLayout;

  @Bind(R.id.approveInfo_lowerpart) LinearLayout lowerLayout;

  @Bind(R.id.approveInfo_avatar) SimpleDraweeView avatarDraweeView;

  @Bind(R.id.approveInfo_nickname) TextView nicknameTextView;

  @Bind(R.id.approve_status) TextView statusTextView;

  @Bind(R.id.approveInfo_timeprint) LinearLayout timeLayout;

  @Bind(R.id.approveInfo_alert) ImageView alarmImageView;

  @Bind(R.id.approveInfo_dividebar) LinearLayout divider;

  public ApproveInfoListViewAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
