/*
 * Shows a list of Transaction records as expense rows whose layout depends on the viewType given
 * at construction. Types 0 and 1 show a vendor line taken from getReference, and other types show
 * start and destination from getNote and getMemo. Each row also shows a date formatted from
 * getKind and a price with the currency symbol. A used marker appears when the transaction's name
 * is in selectedIds.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.Transaction;
import classes.utils.DateUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import com.pridevex.reim.R;

import java.util.List;

public class ElongExpenseListViewAdapter extends BaseAdapter
{
    private List<Transaction> expenses;
    private List<String> selectedIds;
    private LayoutInflater inflater;
    /**
     * Fixed for the adapter's life. It decides both which views are hidden at inflation and which
     * are filled in getView.
     */
    private int viewType;

    public ElongExpenseListViewAdapter(Context context, List<Transaction> expenses, List<String> selectedIds, int viewType)
    {
        this.inflater = LayoutInflater.from(context);
        this.expenses = expenses;
        this.selectedIds = selectedIds;
        this.viewType = viewType;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.list_cell_elong_expense, parent, false);
            holder = new ViewHolder(convertView);
            // types 0 and 1 show the vendor, the others show start and destination
            if (viewType == 0 || viewType == 1)
            {
                ((LinearLayout) convertView.findViewById(R.id.infoLinearLayout)).setVisibility(View.GONE);
            }
            else
            {
                ((TextView) convertView.findViewById(R.id.vendorTextView)).setVisibility(View.GONE);
            }
            // Views are hidden only on inflation. Recycled rows already carry the same hiding,
            // because viewType never changes.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        Transaction expense = expenses.get(position);
        holder.timeTextView.setText(DateUtils.formatDate(expense.getKind(), true));
        // Selection is matched on getName, and INVISIBLE keeps the marker's space whether the row
        // is used or not.
        int visibility = selectedIds.contains(expense.getName()) ? View.VISIBLE : View.INVISIBLE;
        holder.usedTextView.setVisibility(visibility);

        String price = UiUtils.getString(R.string.symbol_RMB) + ValidationUtils.formatAmount(expense.getAmount());
        holder.priceTextView.setText(price);

        // Types 0 and 1 fill the vendor text. Other types fill start and destination from getNote()
        // and getMemo().
        if (viewType == 0 || viewType == 1)
        {
            holder.vendorTextView.setText(expense.getReference());
        }
        else
        {
            holder.startTextView.setText(expense.getNote());
            holder.destinationTextView.setText(expense.getMemo());
        }

        return convertView;
    }

    public int getCount()
    {
        return expenses.size();
    }

    public Transaction getExpense(int position)
    {
        return expenses.get(position);
    }

    public Object getItem(int position)
    {
        return getExpense(position);
    }

    public long getItemId(int position)
    {
        // Ids are list positions, so they change when setExpenses replaces the list.
        return position;
    }

    public void setExpenses(List<Transaction> expenses)
    {
        // Only the reference changes and no change notification is sent, so the new data appears
        // when the list is next redrawn.
        this.expenses = expenses;
    }

    public void setSelectedIds(List<String> selectedIds)
    {
        // These ids are compared with each transaction's getName in getView.
        this.selectedIds = selectedIds;
    }

    public static class ViewHolder
    {
        @Bind(R.id.timeTextView) TextView timeTextView;
        @Bind(R.id.usedTextView) TextView usedTextView;
        @Bind(R.id.vendorTextView) TextView vendorTextView;
        @Bind(R.id.startTextView) TextView startTextView;
        @Bind(R.id.destinationTextView) TextView destinationTextView;
        @Bind(R.id.priceTextView) TextView priceTextView;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
