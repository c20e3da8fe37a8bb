/*
 * Supplies a list with one header row followed by one row per report item, so an item's list
 * position is its index plus one. A row shows the pressed background when its item's local id is
 * in selectedIds. When showExtra is set, the constructor loads the current user's questions once
 * and precomputes one extra text per item, keyed by server id. updateData rebuilds that map with
 * the same questions.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.Category;
import classes.model.Question;
import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import com.pridevex.reim.R;
import java.util.HashMap;
import java.util.List;

public class ReportItemListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ReportItem> items;
    private List<Integer> selectedIds;
    private List<Question> tags;
    private View headerView;

    private boolean showExtra = false;
    /**
     * Extra text per item server id. Items that share a server id share one entry, holding the
     * last text written.
     */
    private HashMap<Integer, String> extraTexts = new HashMap<>();

    @Override
    public Object getItem(int position) {
        // Position 0 is the header and has no item; position 3 maps to items index 2.
        return position == 0 ? null : getItemAt(position - 1);
    }

    public ReportItemListViewAdapter(Context context, List<ReportItem> data, List<Integer> selectedIds,
                                     boolean showExtra) {
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.selectedIds = selectedIds;
        this.showExtra = showExtra;

        if (this.showExtra) {
            this.tags = DataManager.getInstance().getQuestions(AppSession.getInstance()
                    .getCurrentUserId());
            for (ReportItem item : data) {
                this.extraTexts.put(item.getServerId(), item.getExtraText(this.tags));
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first row is a header; item rows start at position 1.
        if (getItemViewType(position) == 0) {
            // The header is inflated on first use and then returned for position 0 every time,
            // whatever convertView holds.
            if (this.headerView == null) {
                this.headerView = this.inflater.inflate(R.layout.item_report_item_2, parent, false);
            }
            convertView = this.headerView;
        } else {
            ReportItemListViewAdapter$ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_report_item, parent, false);
                holder = new ReportItemListViewAdapter$ViewHolder(convertView);
                // The typeface and the extra visibility are set only when a row is inflated.
                // showExtra never changes after construction, so recycled rows keep the right
                // state.
                holder.amountTextView.setTypeface(ReimApplication.typeface);
                if (!this.showExtra) {
                    holder.extraTextView.setVisibility(View.GONE);
                }
                convertView.setTag(holder);
            } else {
                holder = (ReportItemListViewAdapter$ViewHolder) convertView.getTag();
            }

            // Subtracting one skips the header, so position 1 reads items index 0.
            final ReportItem item = this.items.get(position - 1);

            // Background color.
            convertView.setBackgroundResource(this.selectedIds.contains(item.getLocalId()) ? R.color.list_item_pressed
                    : R.color.list_item_unpressed);

            UiUtils.showItemType(holder.typeTextView, item);

            holder.dateTextView.setText(DateUtils.formatDate(item.getDate(), false));
            holder.symbolTextView.setText(item.getCurrency().getSymbol());
            holder.amountTextView.setText(ValidationUtils.formatAmount(item.getAmount()));

            String merchant = item.getVendor();
            if (merchant.isEmpty()) {
                merchant = UiUtils.getString(R.string.vendor_not_available);
            }
            holder.vendorTextView.setText(merchant);

            // Extra.
            if (this.showExtra) {
                holder.extraTextView.setText(this.extraTexts.get(item.getServerId()));
            }

            Category category = item.getCategory();
            UiUtils.setCategoryIcon(holder.categoryDraweeView, category);
            UiUtils.setCategoryName(holder.categoryTextView, category);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still shows one row.
        return items.size() + 1;
    }

    /**
     * Takes an index into items, not a list position. A list position must first be reduced by
     * one, as getItem does.
     */
    public ReportItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so the header has id 0 and the first item id 1.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 an item row. getViewTypeCount reports both, so a
        // recycled view is only handed back to rows of its own type.
        return position == 0 ? 0 : 1;
    }

    /**
     * Only the fields are replaced here; nothing asks the list to redraw. The extra texts reuse
     * the questions loaded in the constructor.
     */
    public void updateData(List<ReportItem> data, List<Integer> ids) {
        this.items = data;
        this.selectedIds = ids;
        if (this.showExtra) {
            this.extraTexts.clear();
            for (ReportItem item : data) {
                this.extraTexts.put(item.getServerId(), item.getExtraText(this.tags));
            }
        }
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }
}
