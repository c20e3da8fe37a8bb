/*
 * Shows a list of Account records as rows of an Android list, inflating item_expense for each new
 * row and reusing old rows through a view holder stored in the row's tag. When listMode is 2, a
 * row hides its by-day info layout and shows a vendor name taken from getCode. In any other mode
 * it hides the vendor name and fills the start and destination fields from the remark and the
 * balance direction. getCount, getItem and getView all read whichever list setExpenses last
 * stored.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import classes.model.Account;
import classes.utils.DateUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import java.util.List;

/**
 * 列表适配器
 */
public class QunarExpenseListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<Account> expenses;

    /**
     * The value 2 selects the vendor layout, and any other value, including this default of 0,
     * selects the start/destination layout.
     */
    private int listMode = 0;

    @Override
    public Object getItem(int position) {
        return getExpense(position);
    }

    public QunarExpenseListViewAdapter(Context context, List<Account> expenses, int listMode) {
        this.inflater = LayoutInflater.from(context);
        this.expenses = expenses;
        this.listMode = listMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_expense, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Visibility is set only when a row is inflated, and recycled rows keep it, which
            // works because listMode is never changed after construction.
            if (listMode == 2) {
                ((LinearLayout) convertView.findViewById(R.id.item_by_day_info_layout)).setVisibility(View.GONE);
            } else {
                ((TextView) convertView.findViewById(R.id.vendor_name)).setVisibility(View.GONE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Account expense = expenses.get(position);
        viewHolder.timeTextView.setText(DateUtils.formatDate(expense.getLevel(), true));
        // INVISIBLE keeps the marker's layout space, so the row keeps its width whether or not the
        // item is checked.
        viewHolder.usedTextView.setVisibility(expense.isChecked() ? View.VISIBLE : View.INVISIBLE);
        // The price text is the RMB string resource followed by the formatted amount.
        viewHolder.priceTextView.setText(UiUtils.getString(R.string.RMB) + ValidationUtils.formatAmount(expense.getAmount()));
        if (listMode == 2) {
            viewHolder.vendorTextView.setText(expense.getCode());
        } else {
            viewHolder.startTextView.setText(expense.getRemark());
            viewHolder.destinationTextView.setText(expense.getBalanceDirection());
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return expenses.size();
    }

    public Account getExpense(int position) {
        return expenses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the slot and not the Account once the list
        // changes.
        return position;
    }

    /**
     * Only the reference is replaced, so later changes to the passed list show up in the rows.
     */
    public void setExpenses(List<Account> expenses) {
        this.expenses = expenses;
    }

    /**
     * 列表适配器 ViewHolder
     */
    public static class ViewHolder {
        @Bind(R.id.destination_place)
        TextView destinationTextView;

        @Bind(R.id.item_price)
        TextView priceTextView;

        @Bind(R.id.start_place)
        TextView startTextView;

        @Bind(R.id.item_by_month_date)
        TextView timeTextView;

        @Bind(R.id.item_is_selected)
        TextView usedTextView;

        @Bind(R.id.vendor_name)
        TextView vendorTextView;

        /**
         * ButterKnife fills each annotated field from the given row, so that row must contain
         * every bound id.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);//绑定View
        }
    }

}
