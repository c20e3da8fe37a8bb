/*
 * Shows a list of reports with one item_report_2 row each, holding type, cc mark, template name,
 * comment icon, date, title, an optional sender and an amount. getView reuses a holder kept in the
 * row's tag. It fills each field from the report, the template map and, once set, an amount
 * override table keyed by report id. The adapter works on its own copy of the report list, which
 * setReports refills in place. Both the constructor and setReports rebuild the template map from
 * that copy through ReportTemplate.collectTemplates.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import classes.model.Report;
import classes.model.ReportTemplate;
import classes.utils.ReimApplication;
import classes.utils.TimeUtils;
import classes.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowReportListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Report> reports;
    /**
     * Templates keyed by template id; a report whose template id has no entry shows no template
     * label.
     */
    private SparseArray<ReportTemplate> templates = new SparseArray<>();
    /**
     * Null until setAmountOverrides is first called; after that it holds the adapter's own copy of
     * the table.
     */
    private SparseArray<Double> amountOverrides;
    /**
     * Set only by the constructor, so within one adapter the sender line is either written on
     * every row or on none of them.
     */
    private boolean showSender = true;

    public ShowReportListViewAdapter(Context context, List<Report> reports) {
        inflater = LayoutInflater.from(context);
        // Copied so that later changes to the caller's list do not change what the adapter shows.
        // setReports keeps this same list object.
        this.reports = new ArrayList<>(reports);
        ReportTemplate.collectTemplates(this.reports, templates);
    }

    public ShowReportListViewAdapter(Context context, List<Report> reports, boolean showSender) {
        this(context, reports);
        this.showSender = showSender;
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    public Report getItemAt(int position) {
        return reports.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_2, parent, false);
            holder = new ViewHolder(convertView);
            // The check icon is hidden here and never shown again by this adapter. The typeface is
            // likewise set only on first inflation, since a recycled row keeps both.
            holder.checkImageView.setVisibility(View.GONE);
            holder.amountTextView.setTypeface(ReimApplication.typeface);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Report report = getItemAt(position);

        ToastUtils.setReportType(holder.typeTextView, report);

        int ccVisibility = report.isCc() ? View.VISIBLE : View.GONE;
        holder.ccTextView.setVisibility(ccVisibility);

        ReportTemplate template = templates.get(report.getTemplateId());
        if (template != null) {
            holder.templateTextView.setVisibility(View.VISIBLE);
            holder.templateTextView.setText(template.getName());
        } else {
            holder.templateTextView.setVisibility(View.GONE);
        }

        // The comment icon shows when the report has a comment or a reply, and it hides only when
        // the report has neither.
        int commentVisibility = !report.hasComment() && !report.hasReply() ? View.GONE : View.VISIBLE;
        holder.commentImageView.setVisibility(commentVisibility);

        String date = TimeUtils.formatDate(report.getCreatedDate(), 1);
        holder.dateTextView.setText(date.isEmpty() ? ToastUtils.getString(R.string.not_available) : date);

        String title = report.getTitle().isEmpty() ? ToastUtils.getString(R.string.untitled) : report.getTitle();
        holder.titleTextView.setText(title);

        // When showSender is false the sender view is never written, so it keeps the text the
        // layout gave it.
        if (showSender) {
            String senderName = report.getSender() == null ? "" : report.getSender().getName();
            holder.senderTextView.setText(senderName);
        }

        double amount;
        // Once overrides are set, every amount is looked up in them by report id, and
        // report.getAmount is used only for ids without an entry. Nothing in this class sets them
        // back to null.
        if (amountOverrides == null) {
            amount = report.getAmount();
        } else {
            // For example, with overrides {7: 12.5}, report 7 with an amount of 30 shows 12.5,
            // while report 8 shows its own amount.
            amount = amountOverrides.get(report.getId(), report.getAmount());
        }

        // A zero amount, whether it comes from the report or from an override, shows the no-item
        // text instead of an amount.
        if (amount == 0) {
            holder.amountTextView.setVisibility(View.GONE);
            holder.noItemTextView.setVisibility(View.VISIBLE);
        } else {
            holder.amountTextView.setVisibility(View.VISIBLE);
            holder.noItemTextView.setVisibility(View.GONE);
            ToastUtils.setAmount(holder.amountTextView, amount);
        }

        return convertView;
    }

    /**
     * Refills the adapter's own list instead of keeping the caller's. It does not notify the list
     * view.
     */
    public void setReports(List<Report> reports) {
        this.reports.clear();
        this.reports.addAll(reports);
        ReportTemplate.collectTemplates(this.reports, templates);
    }

    /**
     * Stores a clone, so later edits to the caller's table do not reach the adapter. The old table
     * cleared here is the adapter's earlier clone, not the caller's. The new values show only once
     * getView runs again.
     */
    public void setAmountOverrides(SparseArray<Double> amountOverrides) {
        if (this.amountOverrides != null) {
            this.amountOverrides.clear();
            this.amountOverrides = null;
        }
        this.amountOverrides = amountOverrides.clone();
    }

    public static class ViewHolder {
        // ivChecker
        @Bind(R.id.ivChecker)
        ImageView checkImageView;

        // tvType
        @Bind(R.id.tvType)
        TextView typeTextView;

        // tvCcs
        @Bind(R.id.tvCcs)
        TextView ccTextView;

        // tvSender
        @Bind(R.id.tvSender)
        TextView senderTextView;

        // tvTemplate
        @Bind(R.id.tvTemplate)
        TextView templateTextView;

        // ivComment
        @Bind(R.id.ivComment)
        ImageView commentImageView;

        // tvDate
        @Bind(R.id.tvDate)
        TextView dateTextView;

        // tvTitle
        @Bind(R.id.tvTitle)
        TextView titleTextView;

        // tvAmount
        @Bind(R.id.tvAmount)
        TextView amountTextView;

        // tvNoItem
        @Bind(R.id.tvNoItem)
        TextView noItemTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
