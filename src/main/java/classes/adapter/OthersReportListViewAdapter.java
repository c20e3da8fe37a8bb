/*
 * Lists reports from other members, using three row kinds taken from each Report's header string.
 * An empty header gives a report row. A header equal to the report_active or report_more string
 * gives a section header, and any other non-empty header gives a loading footer. Header and report
 * rows are inflated or reused through holders kept in view tags. The footer is inflated once,
 * cached in footerView, and returned for every footer position. Report rows show status, cc
 * marker, type, sender, template, title, date and the report's own amount.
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

public class OthersReportListViewAdapter extends BaseAdapter {

    public static class HeaderViewHolder {
        @Bind(R.id.headerTextView) TextView headerTextView;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caches every child of item_report; unlike the own-reports list, the cc and sender views are
     * shown here depending on the report.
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
    private List<Report> reports;
    /**
     * Created on the first footer position and reused for every later one; nothing is bound to it.
     */
    private View footerView;

    public OthersReportListViewAdapter(Context context, List<Report> reports) {
        inflater = LayoutInflater.from(context);
        this.reports = reports;
    }

    /**
     * Alias for setReports; no refresh is triggered, so the caller must notify the list
     * afterwards.
     */
    public void setReportList(List<Report> reports) {
        setReports(reports);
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

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns: 0 for a header, 1 for a report, 2
        // for the footer.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Report report = getReport(position);
        // Checks run in order: empty first, then a comparison against the two localized strings. A
        // header equal to report_active yields 0, while any other non-empty text yields 2. Header
        // rows must therefore be built from those same resource strings.
        if (report.getHeader().isEmpty()) {
            // reports
            return 1;
        } else if (!report.getHeader().equals(UiUtils.getString(R.string.report_active))
                && !report.getHeader().equals(UiUtils.getString(R.string.report_more))) {
            // loading footer
            return 2;
        } else {
            // header
            return 0;
        }
    }

    public void setReports(List<Report> reports) {
        this.reports = reports;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {

        Report report = reports.get(position);
        int type = getItemViewType(position);

        // The list view only reuses a convertView of the same type, so the tag holds a
        // HeaderViewHolder here.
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

        } else if (type == 2) {
            // Sets listview footer layout

            if (footerView == null) {
                // The footer ignores convertView and is inflated against the parent only on first
                // use.
                footerView = inflater.inflate(R.layout.item_loading, parent, false);
            }
            return footerView;
        } else {
            ReportViewHolder holder;

            // Check for reusable view, if not available inflate new one
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_report, parent, false);

                // Creates a ViewHolder and stores references to the children views
                holder = new ReportViewHolder(convertView);

                // Set once per inflated view, since the typeface is the same for every report.
                holder.amountTextView.setTypeface(ReimApplication.amountTypeface);

                convertView.setTag(holder);
            } else {
                holder = (ReportViewHolder) convertView.getTag();
            }

            // Sets reports's status
            String statusText = report.getStatusText();
            holder.statusTextView.setText(statusText);
            holder.statusTextView.setBackgroundResource(report.getStatusBackground());

            // Sets reports CC
            boolean isCc = report.isCcd();
            int visibility;
            if (isCc) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            // Visibility is set on every bind so a reused row does not keep the cc marker from its
            // previous report.
            holder.ccTextView.setVisibility(visibility);

            UiUtils.setReportType(holder.typeTextView, report);

            // Sets sender's name
            String senderName;
            // A report with no sender shows an empty name, not the not-available string.
            if (report.getSender() == null) {
                senderName = "";
            } else {
                senderName = report.getSender().getName();
            }
            // The sender view is forced visible each time, so every report row shows it even when
            // the name is empty.
            holder.senderTextView.setVisibility(View.VISIBLE);
            holder.senderTextView.setText(senderName);

            // Sets template name for reports
            Template template = DataManager.getInstance().getTemplate(report.getTemplateId());
            // Both branches set visibility because a recycled row may carry the last report's
            // template state.
            if (template != null) {
                holder.templateTextView.setVisibility(View.VISIBLE);
                holder.templateTextView.setText(template.getName());
            } else {
                holder.templateTextView.setVisibility(View.GONE);
            }

            // Sets reports's title
            String title = report.getTitle().isEmpty() ? UiUtils.getString(R.string.untitled) : report.getTitle();
            // An empty title is replaced by the localized untitled string.
            holder.titleTextView.setText(title);

            // Sets reports's date
            String date = DateUtils.formatDate(report.getDate(), false);
            // An empty formatted date, such as for a report with no date, falls back to the
            // not-available string.
            if (date.isEmpty()) {
                date = UiUtils.getString(R.string.not_available);
            }
            holder.dateTextView.setText(date);

            // Sets reports's amount
            holder.amountTextView.setText(ValidationUtils.formatAmount(report.getAmount()));

        }

        // Header and report rows return the reused or new convertView; only the footer branch
        // returns earlier.
        return convertView;
    }

}
