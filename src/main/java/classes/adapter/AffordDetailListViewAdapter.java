/*
 * Shows AffordDetail entries as rows with a name and a check mark, and the check appears only on
 * the entry whose id equals the selectedId given at construction. getView inflates
 * item_afford_detail only when there is no row to recycle. It keeps a ViewHolder in the row's tag
 * and rebinds the text and check visibility for every position.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import classes.model.AffordDetail;

import java.util.List;

public class AffordDetailListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AffordDetail> items;
    /**
     * Id of the entry to mark. Nothing in this class changes it after construction, so marking
     * another entry takes a new adapter.
     */
    private int selectedId;

    public AffordDetailListViewAdapter(Context context, List<AffordDetail> items, int selectedId) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public AffordDetail getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay attached to an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_afford_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AffordDetail item = getItemAt(position);

        holder.nameTextView.setText(item.getName());
        // INVISIBLE rather than GONE keeps the check's space, so the names line up on every row.
        // For example, a selectedId of 3 marks only the entry whose id is 3.
        holder.checkImageView.setVisibility(item.getId() == selectedId ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    public static class ViewHolder {
        // tvAffordName
        @Bind(R.id.tvAffordName)
        TextView nameTextView;

        // ivChecker
        @Bind(R.id.ivChecker)
        ImageView checkImageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
