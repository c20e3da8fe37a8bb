/*
 * Backs a grid of five report status tags that the user can check on and off. Each cell shows the
 * status text for its position over the matching icon. Its cover layout is visible only while that
 * position is checked. The checked array is the only state; toggle, setChecked and
 * getCheckedPositions read and change it.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.Report;

import com.pridevex.reim.R;
import java.util.ArrayList;
import java.util.List;

public class ReportTagGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private boolean[] checked;

    private int[] iconIds;

    @Override
    public Object getItem(int position) {
        return isChecked(position);
    }

    public ReportTagGridViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        int len = 5;
        checked = new boolean[len];

        for (int i = 0; i < len; i++) {
            checked[i] = false;
        }

        // The icon order must follow the status positions 0 to 4 that are passed to
        // Report.getStatusString.
        iconIds = new int[]{R.drawable.tag_draft, R.drawable.tag_submitted, R.drawable.tag_approved, R.drawable.tag_rejected, R.drawable.tag_finished};
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportTagGridViewAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_tag, parent, false);
            holder = new ReportTagGridViewAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReportTagGridViewAdapter$ViewHolder) convertView.getTag();
        }

        holder.statusTextView.setText(Report.getStatusString(position));
        holder.statusTextView.setBackgroundResource(iconIds[position]);
        // INVISIBLE rather than GONE keeps the cover's space in the cell.
        int visible = isChecked(position) ? View.VISIBLE : View.INVISIBLE;
        holder.coverLayout.setVisibility(visible);

        return convertView;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Boolean isChecked(int position) {
        return checked[position];
    }

    public void toggle(int position) {
        checked[position] = !checked[position];
    }

    public void setChecked(boolean[] src) {
        // The array is copied, so later changes by the caller don't reach the adapter. It needs at
        // least five entries, since getCount stays 5.
        checked = src.clone();
    }

    public List<Integer> getCheckedPositions() {
        List<Integer> ret = new ArrayList<>();
        // For checked {true, false, true, false, false}, the result is [0, 2].
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                ret.add(i);
            }
        }
        return ret;
    }

    /**
     * Returns the internal array itself, so changing it changes what the grid shows.
     */
    public boolean[] getChecked() {
        return checked;
    }
}
