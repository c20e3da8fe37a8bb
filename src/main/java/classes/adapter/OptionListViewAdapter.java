/*
 * Shows the labels of a SparseArray as list rows, optionally highlighting the chosen ones. Rows
 * are addressed by index through valueAt, not by SparseArray key. A parallel boolean array,
 * indexed by the same position, picks the background and text colour for each row. When that array
 * is null, rows get no selection styling at all.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.UiUtils;

public class OptionListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private SparseArray<String> options;
    /**
     * Same order as options and at least getCount() long; selected[position] throws if it is
     * shorter.
     */
    private boolean[] selected;
    /**
     * Both colours are resolved once in the constructor rather than on every bind.
     */
    private int selectedColor;
    private int unselectedColor;

    public OptionListViewAdapter(Context context, SparseArray<String> options, boolean[] selected) {
        inflater = LayoutInflater.from(context);
        this.options = options;
        this.selected = selected;
        selectedColor = UiUtils.getColor(R.color.blue);
        unselectedColor = UiUtils.getColor(R.color.black);
    }

    public int getCount() {
        return options.size();
    }

    public Object getItem(int position) {
        // Returns the label at index position, not the value stored under key position.
        return options.valueAt(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the array by reference; rows only change after the list is told its data changed.
     */
    public void setSelected(boolean[] selected) {
        this.selected = selected;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Check for reusable view, if not available inflate new one
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_option, parent, false);

            // Creates a ViewHolder and stores a reference to the name view
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Sets list item background
        if (selected != null) {
            int background;
            if (selected[position]) {
                background = R.color.list_item_selected;
            } else {
                background = R.color.list_item_unselected;
            }
            convertView.setBackgroundResource(background);
        }

        // Sets the option name
        String optionName = options.valueAt(position);
        // Each label must be non-null; an empty one is shown as the not-available string.
        if (optionName.isEmpty()) {
            optionName = UiUtils.getString(R.string.not_available);
        }
        holder.nameTextView.setText(optionName);
        // The text colour mirrors the background choice: blue for a selected row and black
        // otherwise.
        if (selected != null) {
            int color;
            if (selected[position]) {
                color = selectedColor;
            } else {
                color = unselectedColor;
            }
            holder.nameTextView.setTextColor(color);
        }

        return convertView;
    }

    /**
     * Holds the name view so a recycled row is bound without another lookup.
     */
    public static class ViewHolder {
        @Bind(R.id.nameTextView) TextView nameTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
