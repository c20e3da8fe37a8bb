/*
 * Lists Uber trip expenses, one row each, with the trip time, start, destination and price. A used
 * label appears only for expenses whose id is in usedIds. The expenses and the used ids are
 * separate lists that setExpenses and setUsedIds replace independently. Positions map straight to
 * expense indexes.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.UberExpense;
import classes.utils.DateUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import com.pridevex.reim.R;
import java.util.List;

public class UberExpenseListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<UberExpense> expenses;
    private List<String> usedIds;

    @Override
    public Object getItem(int position) {
        return getExpense(position);
    }

    public UberExpenseListViewAdapter(Context context, List<UberExpense> expenses, List<String> usedIds) {
        inflater = LayoutInflater.from(context);
        this.expenses = expenses;
        this.usedIds = usedIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UberExpenseListViewAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uber_expense, parent, false);
            holder = new UberExpenseListViewAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UberExpenseListViewAdapter$ViewHolder) convertView.getTag();
        }

        final UberExpense expense = expenses.get(position);

        // The time is formatted by DateUtils.formatDate with the flag true, where the report item
        // list passes false for its dates.
        holder.timeTextView.setText(DateUtils.formatDate(expense.getTime(), true));

        // INVISIBLE keeps the label's space, so rows line up whether or not the expense is used.
        // The match compares the expense id with each string in usedIds.
        int visible = usedIds.contains(expense.getId()) ? View.VISIBLE : View.INVISIBLE;
        holder.usedTextView.setVisibility(visible);

        holder.startTextView.setText(expense.getStart());
        holder.destinationTextView.setText(expense.getDestination());
        // Every price carries the rmb_symbol string in front of the number from
        // ValidationUtils.formatPrice.
        holder.priceTextView.setText(UiUtils.getString(R.string.rmb_symbol) + ValidationUtils.formatPrice(expense
                .getPrice()));

        return convertView;
    }

    @Override
    public int getCount() {
        return expenses.size();
    }

    public UberExpense getExpense(int position) {
        return expenses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setExpenses(List<UberExpense> expenses) {
        this.expenses = expenses;
    }

    public void setUsedIds(List<String> usedIds) {
        this.usedIds = usedIds;
    }
}
