/*
 * Shows a list of ride expenses, one row per DidiExpense, with time, start, destination and a
 * price prefixed by the currency symbol. Rows whose id appears in selectedIds show the used
 * marker. Both lists are held by reference, and the setters can replace them before the list is
 * redrawn.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.DidiExpense;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import com.pridevex.reim.R;

import java.util.List;

public class DidiExpenseListViewAdapter extends BaseAdapter
{
    private List<DidiExpense> expenses;
    private List<String> selectedIds;
    private LayoutInflater inflater;

    public DidiExpenseListViewAdapter(Context context, List<DidiExpense> expenses, List<String> selectedIds)
    {
        this.inflater = LayoutInflater.from(context);
        this.expenses = expenses;
        this.selectedIds = selectedIds;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A row is inflated and bound only when no recycled view is given, and a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.list_cell_didi_expense, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        DidiExpense expense = expenses.get(position);
        holder.timeTextView.setText(expense.getTime());
        // INVISIBLE rather than GONE keeps the marker's space, so used and unused rows line up.
        int visibility = selectedIds.contains(expense.getId()) ? View.VISIBLE : View.INVISIBLE;
        holder.usedTextView.setVisibility(visibility);
        holder.startTextView.setText(expense.getStart());
        holder.destinationTextView.setText(expense.getDestination());
        // The symbol string is followed directly by the formatted amount, with no separator.
        String price = UiUtils.getString(R.string.symbol_RMB) + ValidationUtils.formatAmount(expense.getAmount());
        holder.priceTextView.setText(price);

        return convertView;
    }

    public int getCount()
    {
        return expenses.size();
    }

    public DidiExpense getExpense(int position)
    {
        return expenses.get(position);
    }

    public Object getItem(int position)
    {
        return getExpense(position);
    }

    public long getItemId(int position)
    {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    public void setExpenses(List<DidiExpense> expenses)
    {
        this.expenses = expenses;
    }

    public void setUsedIds(List<String> selectedIds)
    {
        // Takes the ids of expenses to mark as used, and getView reads this list on each draw.
        this.selectedIds = selectedIds;
    }

    public static class ViewHolder
    {
        @Bind(R.id.timeTextView) TextView timeTextView;
        @Bind(R.id.usedTextView) TextView usedTextView;
        @Bind(R.id.startTextView) TextView startTextView;
        @Bind(R.id.destinationTextView) TextView destinationTextView;
        @Bind(R.id.priceTextView) TextView priceTextView;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
