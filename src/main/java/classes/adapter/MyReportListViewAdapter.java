/*
 * Feeds a list view with the user's own reports, mixing section header rows with report rows in
 * one list. getItemViewType sorts each Report by its header string: a non-empty header becomes a
 * header row (type 0, item_header) and an empty one becomes a report row (type 1, item_report).
 * getView then inflates or reuses the matching layout through a view holder stored in the view's
 * tag. Report rows show status, type, template name, title, date, and an amount fetched from
 * DataManager by report id. The report list is held by reference, and swapping it does not refresh
 * rows on its own.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.Report;
import classes.model.Template;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import java.util.List;

public class MyReportListViewAdapter extends BaseAdapter {

    /**
     * Caches the one text view of item_header so a reused header row skips the lookup.
     */
    public static class HeaderViewHolder {
        @Bind(R.id.headerTextView) TextView headerTextView;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caches every child of item_report; the cc and sender views are bound but hidden right after
     * inflation, because own reports never show them.
     */
    public static class ReportViewHolder {
        @Bind(R.id.titleTextView) TextView titleTextView;
        @Bind(R.id.dateTextView) TextView dateTextView;
        @Bind(R.id.amountTextView) TextView amountTextView;
        @Bind(R.id.statusTextView) TextView statusTextView;
        @Bind(R.id.typeTextView) TextView typeTextView;
        @Bind(R.id.ccTextView) TextView ccTextView;
        @Bind(R.id.senderTextView) TextView senderTextView;
        @Bind(R.id.templateTextView) TextView templateTextView;

        public ReportViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater inflater;
    /**
     * Headers and reports share this list, so a position indexes it directly and getCount includes
     * header rows.
     */
    private List<Report> reports;
    /**
     * Singleton captured once at construction; getView reads each report's amount from it.
     */
    private DataManager appData;

    public MyReportListViewAdapter(Context context, List<Report> reports) {
        inflater = LayoutInflater.from(context);
        this.appData = DataManager.getInstance();
        this.reports = reports;
    }

    /** The reim tab's form: rows show the same whatever the filter (0, all). */
    public MyReportListViewAdapter(Context context, List<Report> reports, int filter) {
        this(context, reports);
    }

    /**
     * Same as setReports; neither method calls notifyDataSetChanged, so the caller must do that
     * after swapping the list.
     */
    public void setReportList(List<Report> reports) {
        setReports(reports);
    }

    public void setFilter(int filter) {
    }

    public int getCount() {
        return reports.size();
    }

    public Object getItem(int position) {
        return getReport(position);
    }

    public Report getReport(int position) {
        return reports.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1), since the
        // list view keeps one recycle pool per type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Report report = getReport(position);
        // getHeader() must not be null; an empty string is what marks a real report.
        if (report.getHeader().isEmpty()) {
            // reports
            return 1;
        } else {
            // header
            return 0;
        }
    }

    public void setReports(List<Report> reports) {
        this.reports = reports;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final Report report = reports.get(position);
        int type = getItemViewType(position);

        // The list view only hands back a convertView of the same type, so the tag cast below
        // matches the holder class created for that type.
        if (type == 0) {
            HeaderViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_header, parent, false);
                holder = new HeaderViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            holder.headerTextView.setText(report.getHeader());
        } else {
            ReportViewHolder holder;

            // Check for reusable view, if not available inflate new one
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_report, parent, false);

                // Creates a ViewHolder and stores references to the children views
                holder = new ReportViewHolder(convertView);

                // Hide views not needed for own reports
                holder.ccTextView.setVisibility(View.GONE);
                // Done only at inflation: nothing in this adapter makes these views visible again,
                // so recycled rows stay hidden too.
                holder.senderTextView.setVisibility(View.GONE);

                // The typeface also never changes per row, so it is set once per inflated view.
                holder.amountTextView.setTypeface(ReimApplication.amountTypeface);

                convertView.setTag(holder);
            } else {
                holder = (ReportViewHolder) convertView.getTag();
            }

            // Sets reports's status
            String statusText = report.getStatusText();
            holder.statusTextView.setText(statusText);
            // Status text and background both come from the report, so a recycled row never keeps
            // the previous report's status colour.
            holder.statusTextView.setBackgroundResource(report.getStatusBackground());

            UiUtils.setReportType(holder.typeTextView, report);

            // Sets template name for reports
            Template template = DataManager.getInstance().getTemplate(report.getTemplateId());
            if (template != null) {
                // Visibility is set on both branches because a reused row may still be hidden or
                // shown from the report it displayed before.
                holder.templateTextView.setVisibility(View.VISIBLE);
                holder.templateTextView.setText(template.getName());
            } else {
                holder.templateTextView.setVisibility(View.GONE);
            }

            // Sets reports's title
            String title = report.getTitle().isEmpty() ? UiUtils.getString(R.string.untitled) : report.getTitle();
            // An empty title falls back to the localized untitled string.
            holder.titleTextView.setText(title);

            // Sets reports's date
            String date = DateUtils.formatDate(report.getDate(), false);
            // An empty result from formatDate, such as for a report with no date, is shown as the
            // not-available string.
            if (date.isEmpty()) {
                date = UiUtils.getString(R.string.not_available);
            }
            holder.dateTextView.setText(date);

            // Sets reports's amount
            double amount = appData.getAmount(report.getId());
            // The amount comes from DataManager by report id, not from a field on the report
            // itself.
            holder.amountTextView.setText(ValidationUtils.formatAmount(amount));

        }
        return convertView;
    }

}
