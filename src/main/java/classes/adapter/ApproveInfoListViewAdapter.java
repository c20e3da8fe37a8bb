/*
 * Draws an approval history as a vertical timeline with one ApproveInfo per row. Adjacent rows
 * with equal steps form a group. computeGroupStartPositions records the first index of each group,
 * and getView shows a point only there, colors the bars above and below a row by whether the
 * previous row and the current row passed, and indents the divider inside a group. Names come from
 * the user cache, and the status color follows a chain of checks whose last branch shows the alarm
 * icon.
 */
package classes.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.model.ApproveInfo;
import classes.model.Report;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.ArrayList;
import java.util.List;

public class ApproveInfoListViewAdapter extends BaseAdapter {
    /**
     * activity and session are package-visible because the alarm click listener reads them for its
     * toast and for the report's status and id.
     */
    Activity activity;
    Report session;
    private List<ApproveInfo> approveInfos;
    /**
     * Indexes of the first row of each run of equal steps, rebuilt whenever approveInfos is set.
     */
    private List<Integer> groupStartPositions;
    private LayoutInflater inflater;
    private User currentUser;
    private DataManager userCache;

    @Override
    public Object getItem(int i) {
        return getApproveInfo(i);
    }

    public ApproveInfoListViewAdapter(Activity activity, Report session, List<ApproveInfo> approveInfos) {
        this.groupStartPositions = new ArrayList<>();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.userCache = DataManager.getInstance();
        this.currentUser = AppSession.getInstance().getCurrentUser();
        this.session = session;
        this.approveInfos = approveInfos;
        computeGroupStartPositions();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproveInfoListViewAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_approve_info, parent, false);
            holder = new ApproveInfoListViewAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ApproveInfoListViewAdapter$ViewHolder) convertView.getTag();
        }
        ApproveInfo approveInfo = getApproveInfo(position);
        // True when this row passed. It selects the approved point image and the status_approved
        // bar color for this row.
        boolean isStart = approveInfo.isPassed();
        if (position == 0) {
            holder.pointDraweeView.setVisibility(View.VISIBLE);
            holder.upperLayout.setVisibility(View.GONE);
            holder.lowerLayout.setVisibility(View.VISIBLE);
            UiUtils.setImage(holder.pointDraweeView, isStart ? R.drawable.point_approved : R.drawable.point_not_approved);
            int lowerColorRes = isStart ? R.color.status_approved : R.color.approve_info_flow;
            holder.lowerLayout.setBackgroundColor(UiUtils.getColor(lowerColorRes));
        } else {
            // Later rows show a point only when they open a new step. For example, steps 1, 1, 2
            // put points at rows 0 and 2, and row 1 only continues the bar.
            if (this.groupStartPositions.contains(Integer.valueOf(position))) {
                holder.pointDraweeView.setVisibility(View.VISIBLE);
                UiUtils.setImage(holder.pointDraweeView, isStart ? R.drawable.point_approved : R.drawable.point_not_approved);
            } else {
                holder.pointDraweeView.setVisibility(View.GONE);
            }
            holder.upperLayout.setVisibility(View.VISIBLE);
            holder.lowerLayout.setVisibility(View.VISIBLE);
            // The upper bar takes the previous row's passed state, so the line between two rows is
            // colored by the row above.
            int upperColorRes = getApproveInfo(position - 1).isPassed() ? R.color.status_approved : R.color.approve_info_flow;
            holder.upperLayout.setBackgroundColor(UiUtils.getColor(upperColorRes));
            int lowerColorRes2 = isStart ? R.color.status_approved : R.color.approve_info_flow;
            holder.lowerLayout.setBackgroundColor(UiUtils.getColor(lowerColorRes2));
        }
        // The last row has no lower bar and a divider with no indent. This branch also keeps
        // position + 1 from reading past the end of the list.
        if (position == this.approveInfos.size() - 1) {
            holder.lowerLayout.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            int gapMarginDp;
            // Divider indent is 0 dp when the next row starts a new step and 64 dp when it stays
            // in the same step. For example, steps 1, 1, 2 give 64 dp under row 0 and 0 dp under
            // row 1.
            ApproveInfo nextApproveInfo = this.approveInfos.get(position + 1);
            if (approveInfo.getStep() != nextApproveInfo.getStep()) {
                gapMarginDp = 0;
            } else {
                gapMarginDp = 64;
            }
            ((LinearLayout.LayoutParams) holder.divider.getLayoutParams()).setMargins(UiUtils.dpToPx((double) gapMarginDp), 0, 0, 0);
        }
        // A null result means the id is not in the cache; the final else branch then shows a
        // default avatar and a not-available status.
        User user = this.userCache.getUser(approveInfo.getUserId());
        String nameText;
        User operator;
        if (user != null) {
            UiUtils.setAvatar(holder.avatarDraweeView, user);
            nameText = user.getNickname();
            // When an operator is found, proxy_approved is appended if the user and assignee
            // differ, and proxy_submitted if they match. An operator id of 0 or less, or one
            // missing from the cache, leaves the bare nickname.
            if (approveInfo.getOperatorId() > 0) {
                operator = this.userCache.getUser(approveInfo.getOperatorId());
                if (operator == null || approveInfo.getUserId() == approveInfo.getAssigneeId()) {
                    if (operator != null) {
                        nameText = nameText + String.format(UiUtils.getString(R.string.proxy_submitted), new Object[]{operator.getNickname()});
                    }
                } else {
                    nameText = nameText + String.format(UiUtils.getString(R.string.proxy_approved), new Object[]{operator.getNickname()});
                }
            }
            holder.nicknameTextView.setText(nameText);
            holder.statusTextView.setText(approveInfo.getStatusText());
            // A date of 0000-00-00 hides the time block; otherwise the time and date views inside
            // it are filled.
            if (approveInfo.getDate().equals("0000-00-00")) {
                holder.timeLayout.setVisibility(View.GONE);
            } else {
                holder.timeLayout.setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.timeTextView)).setText(approveInfo.getTime());
                ((TextView) convertView.findViewById(R.id.dateTextView)).setText(approveInfo.getDate());
            }
            // Hidden first because only the last branch below shows it, and a recycled row might
            // still have it visible.
            holder.alarmImageView.setVisibility(View.GONE);
            // The first matching branch sets the color. Statuses 4, 7 and 8 and finished rows take
            // the approved color before any user or passed check is made.
            if (approveInfo.getStatus() == 4) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_approved));
            } else if (approveInfo.getStatus() == 7) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_approved));
            } else if (approveInfo.getStatus() == 8) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_approved));
            } else if (approveInfo.isFinished()) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_approved));
            } else if (approveInfo.getUserId() == approveInfo.getAssigneeId() && isStart && approveInfo.getStatus() == 1) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_approved));
            } else if (approveInfo.getUserId() == approveInfo.getAssigneeId() && isStart && approveInfo.getStatus() == 2) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_approved));
            } else if (approveInfo.getUserId() == approveInfo.getAssigneeId() && approveInfo.getType() == 1) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.text_major));
            } else if (approveInfo.getUserId() == approveInfo.getAssigneeId()) {
                int approveColor;
                if (approveInfo.getDate().equals("0000-00-00")) {
                    approveColor = R.color.text_major;
                } else {
                    approveColor = R.color.status_approved;
                }
                holder.statusTextView.setTextColor(UiUtils.getColor(approveColor));
            } else if (isStart && approveInfo.getStatus() == 2) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_approved));
            } else if (isStart && approveInfo.getStatus() == 3) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.status_rejected));
            } else if (isStart) {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.text_major));
            } else {
                holder.statusTextView.setTextColor(UiUtils.getColor(R.color.text_major));
                int i;
                // 8 is View.GONE and 0 is View.VISIBLE, so the alarm is hidden on the current
                // user's own row and shown for everyone else.
                if (user.equals(this.currentUser)) {
                    i = 8;
                } else {
                    i = 0;
                }
                holder.alarmImageView.setVisibility(i);
                // A new listener is attached on each bind, so a recycled row alerts the user it
                // now shows.
                holder.alarmImageView.setOnClickListener(new ApproveInfoListViewAdapter$1(this, user));
                if (this.session.getStatus() == 1) {
                    holder.alarmImageView.setImageResource(R.drawable.alarm_enabled_drawable);
                } else {
                    holder.alarmImageView.setImageResource(R.drawable.alarm_disabled_drawable);
                }
            }
        } else {
            UiUtils.setImage(holder.avatarDraweeView, R.drawable.default_avatar);
            holder.nicknameTextView.setText("");
            holder.statusTextView.setText(R.string.not_available);
            holder.statusTextView.setTextColor(UiUtils.getColor(R.color.text_major));
            holder.alarmImageView.setVisibility(View.GONE);
            holder.timeLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return this.approveInfos.size();
    }

    public ApproveInfo getApproveInfo(int position) {
        return this.approveInfos.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Replaces the list and rebuilds the group starts. The list view shows the new rows only after
     * notifyDataSetChanged is called, which this method does not do.
     */
    public void setApproveInfos(List<ApproveInfo> approveInfos) {
        this.approveInfos = approveInfos;
        computeGroupStartPositions();
    }

    private void computeGroupStartPositions() {
        this.groupStartPositions.clear();
        // Starts at -1 so row 0 opens a group unless its step is -1. Each row is compared only
        // with the one before it, so steps 1, 1, 2, 1 give starts 0, 2 and 3.
        int groupId = -1;
        for (int i = 0; i < this.approveInfos.size(); i++) {
            ApproveInfo approveInfo = this.approveInfos.get(i);
            if (approveInfo.getStep() != groupId) {
                this.groupStartPositions.add(Integer.valueOf(i));
                groupId = approveInfo.getStep();
            }
        }
    }
}
