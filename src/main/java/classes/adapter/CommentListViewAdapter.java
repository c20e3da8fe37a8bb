/*
 * Shows ranked items as comment rows in a ListView, one row per list element, in list order. Each
 * row shows the owner's avatar and name, the item's title as the comment text and its score
 * formatted as a date. The list is held by reference.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.RankedItem;
import classes.model.User;
import classes.utils.DateUtils;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.List;

public class CommentListViewAdapter extends BaseAdapter {

    private List<RankedItem> comments;
    private LayoutInflater inflater;

    public CommentListViewAdapter(Context context, List<RankedItem> comments) {
        inflater = LayoutInflater.from(context);

        this.comments = comments;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListViewAdapter$ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment,
                    parent, false);
            viewHolder = new CommentListViewAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentListViewAdapter$ViewHolder) convertView.getTag();
        }

        RankedItem rankedItem = comments.get(position);
        User user = rankedItem.getOwner();

        UiUtils.loadImage(viewHolder.avatarDraweeView, user);

        // A null owner and an empty name both show the not-available string.
        String name = (user == null || user.getName().isEmpty()) ? UiUtils.getString(R.string.not_available) : user
                .getName();
        viewHolder.reviewerTextView.setText(name);

        viewHolder.commentTextView.setText(rankedItem.getTitle());

        // The score is read as the comment's time and passed with the flag true; the company list
        // passes false for its dates.
        viewHolder.dateTextView.setText(DateUtils.formatDate(rankedItem.getScore(), true));

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    public RankedItem getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the reference only; nothing here redraws the list.
     */
    public void setComments(List<RankedItem> comments) {
        this.comments = comments;
    }
}
