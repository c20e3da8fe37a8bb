/*
 * Backs a report's detail list with one adapter that mixes header rows and item rows. Positions
 * below headerCount() are report headers (title, sender, and status when showSecond is set), and
 * later positions map to items shifted down by that count. getItem returns the whole report for
 * any header row. All rows reuse one built-in single-line layout, so a recycled view fits any
 * position.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import classes.model.ExpenseItem2;
import classes.model.Report;
import classes.model.ReportItem;
import classes.utils.ValidationUtils;

import java.util.List;

/**
 * A report's list: two header rows (title, sender), a third (status) when shouldShowSecond is set,
 * then one row per item. In snapshot mode the header rows cannot be tapped.
 */
public class ReportDetailListViewAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private Report report;
    private List<ExpenseItem2> items;
    private boolean showSecond;
    private boolean snapshotMode;

    public ReportDetailListViewAdapter(Context context, Report report, List<ExpenseItem2> items, boolean showSecond)
    {
        this.inflater = LayoutInflater.from(context);
        this.report = report;
        this.items = items;
        this.showSecond = showSecond;
    }

    public void setSnapshotMode(boolean snapshotMode)
    {
        this.snapshotMode = snapshotMode;
    }

    /**
     * Two headers, or three when showSecond is set; every position offset in this class relies on
     * this count.
     */
    private int headerCount()
    {
        return showSecond ? 3 : 2;
    }

    public int getCount()
    {
        return headerCount() + items.size();
    }

    public Object getItem(int position)
    {
        // With showSecond set, headerCount is 3, so position 4 maps to items.get(1).
        return position < headerCount() ? report : items.get(position - headerCount());
    }

    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return !snapshotMode || position >= headerCount();
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        String text;
        if (position == 0)
        {
            text = report.getTitle();
        }
        else if (position == 1)
        {
            text = report.getSender().getNickname();
        }
        else if (position < headerCount())
        {
            // Reached only at position 2 with showSecond set; without it, position 2 is the first
            // item.
            text = report.getStatusText();
        }
        else
        {
            ReportItem item = items.get(position - headerCount());
            // A null category leaves just the formatted amount.
            text = (item.getCategory() != null ? item.getCategory().getName() + "  " : "") + ValidationUtils.formatAmount(item.getAmount());
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
