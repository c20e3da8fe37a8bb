/*
 * Supplies list rows for taxi expense items, reusing recycled row views and labelling items whose
 * id appears in a list of used ids. getView fills one row from the item at a position. In edit
 * mode it shows a check image whose selected state follows selectedIds; otherwise it shows a next
 * arrow. The setters only replace the state that later getView calls read and do not notify the
 * list themselves. Selection is kept by item id, so it follows an item rather than a row position.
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

import classes.model.TaxiExpenseItem;
import classes.utils.TimeUtils;
import classes.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaxiExpenseListViewAdapter<T extends TaxiExpenseItem> extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * getView or getCount call.
     */
    protected List<T> items;
    protected LayoutInflater inflater; // Used to inflate convert view
    /**
     * Ids whose rows show the used label; contains() is checked once per row drawn.
     */
    protected List<String> usedIds;


    protected boolean editMode = false;

    /**
     * Ids of items chosen in edit mode; toggleSelection adds an id at most once and removes it on
     * the next toggle.
     */
    protected ArrayList<String> selectedIds = new ArrayList<>();

    public TaxiExpenseListViewAdapter(Context context, List<T> items, List<String> usedIds) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.usedIds = usedIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Create ViewHolder
        ViewHolder viewHolder;

        // Convert View
        View vConvertView = convertView;

        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder is stored as the tag; recycled rows reuse that tag and skip the view lookups.
        if (vConvertView == null) {
            vConvertView = inflater.inflate(R.layout.taxi_expense_list_view_cell, parent, false);
            viewHolder = new ViewHolder(vConvertView);
            vConvertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) vConvertView.getTag();
        }

        TaxiExpenseItem item = items.get(position);
        viewHolder.timeTextView.setText(TimeUtils.formatTime(item.getTime(), 2));
        // INVISIBLE rather than GONE keeps the label's space in the layout whether or not it is
        // shown.
        viewHolder.usedTextView.setVisibility(usedIds.contains(item.getId()) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.startTextView.setText(item.getStart());
        viewHolder.destinationTextView.setText(item.getDestination());
        ToastUtils.setPriceText(viewHolder.priceTextView, item.getPrice());

        // Both images get an explicit visibility in each branch, because a recycled row may still
        // carry the other mode's settings.
        if (editMode) {

            viewHolder.checkImageView.setVisibility(View.VISIBLE);
            viewHolder.nextImageView.setVisibility(View.GONE);
            // The selected state is set in both cases so a recycled row never keeps the selection
            // of the item it showed before.
            if (selectedIds.contains(item.getId())) {
                viewHolder.checkImageView.setSelected(true);
            } else {
                viewHolder.checkImageView.setSelected(false);
            }

        } else {

            viewHolder.checkImageView.setVisibility(View.GONE);
            viewHolder.nextImageView.setVisibility(View.VISIBLE);
        }


        return vConvertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getExpense(i);
    }

    public T getExpense(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    //------------------------------------------------------------------------------------------------
    // Public Methods

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setUsedIds(List<String> usedIds) {
        this.usedIds = usedIds;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes alter the adapter's
     * selection directly.
     */
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    public void clearSelection() {
        this.selectedIds.clear();
    }

    /**
     * The position indexes items, and the id found there is flipped in or out of selectedIds; for
     * example, toggling a position whose id is absent adds it, and toggling the same position
     * again removes it.
     */
    public void toggleSelection(int position) {

        String uuid = getExpense(position).getId();

        if (selectedIds.contains(uuid)) {
            selectedIds.remove(uuid);
        } else {
            selectedIds.add(uuid);
        }
    }

    /**
     * Holds one row's views; the constructor calls ButterKnife.bind, which fills the annotated
     * fields through the generated binder for this class.
     */
    public static class ViewHolder {

        @Bind(R.id.time_text_view)
        TextView timeTextView;

        @Bind(R.id.used_text_view)
        TextView usedTextView;

        @Bind(R.id.start_text_view)
        TextView startTextView;

        @Bind(R.id.destination_text_view)
        TextView destinationTextView;

        @Bind(R.id.price_text_view)
        TextView priceTextView;


        @Bind(R.id.check_image_view)
        ImageView checkImageView;

        @Bind(R.id.next_image_view)
        ImageView nextImageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
