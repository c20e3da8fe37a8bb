/*
 * Shows change records one per row: the avatar of the record's manager, its submit date and its
 * new value. getView inflates a row once, stores the holder in the view's tag and reuses both for
 * recycled views, and getItem returns the record for a position.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.ChangeRecord;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.List;

/**
 * 事件变更历史数据适配器
 *
 */
public class ModifyHistoryListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<ChangeRecord> histories;

    /**
     * 构造新对象
     */
    public ModifyHistoryListViewAdapter(Context context, List<ChangeRecord> histories) {
        inflater = LayoutInflater.from(context);

        this.histories = histories;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModifyHistoryListViewAdapter$ViewHolder viewHolder;

        // Only a fresh view is inflated; a recycled one already holds its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_modify_history, parent, false);

            viewHolder = new ModifyHistoryListViewAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ModifyHistoryListViewAdapter$ViewHolder) convertView.getTag();
        }

        ChangeRecord history = histories.get(position);

        // Every field is set on every call, so a recycled row shows no data from its previous
        // record.
        UiUtils.loadAvatar(viewHolder.avatarDraweeView, history.getManager());
        viewHolder.timeTextView.setText(history.getSubmitDate());
        viewHolder.contentTextView.setText(history.getNewValue());

        return convertView;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return getHistory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ChangeRecord getHistory(int position) {
        return histories.get(position);
    }
}
