/*
 * Lists tags by name, marking a row's text view selected when the parallel check array is true at
 * that position. The array is read by position, so a non-null check must be at least as long as
 * the tag list.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridevex.reim.R;

import classes.model.Tag;

import java.util.List;

/**
 * Shows tag names; a checked row (check[i]) is selected.
 */
public class TagListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Tag> tags;
    private boolean[] check;

    public TagListAdapter(Context context, List<Tag> tags, boolean[] check) {
        inflater = LayoutInflater.from(context);
        this.tags = tags;
        this.check = check;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_tag, parent, false);
        }
        TextView nameTextView = (TextView) convertView.findViewById(R.id.textView);
        nameTextView.setText(tags.get(position).getName());
        // Selection is set on the text view, not on the row; a null check array leaves every row
        // unselected.
        nameTextView.setSelected(check != null && check[position]);
        return convertView;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the list without notifyDataSetChanged; the caller must refresh the view.
     */
    public void setTagList(List<Tag> tags) {
        this.tags = tags;
    }
}
