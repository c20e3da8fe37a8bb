/*
 * Lists batch report items, where items with a non-empty header act as section headers and the
 * rest as report rows, and tracks which report rows are selected. getView picks one of two row
 * layouts by getItemViewType and reuses a holder kept in the row's tag. It fills report rows from
 * the item, the template map and the selected list. The template map is filled by
 * ReportTemplate.collectTemplates from the item list, both in the constructor and in setReports.
 * toggleSelection changes the same selected list that getView reads, but it does not notify the
 * list, so the change shows after the next redraw.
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
import classes.model.BatchReportItem;
import classes.model.ReportTemplate;
import classes.utils.ReimApplication;
import classes.utils.TimeUtils;
import classes.utils.ToastUtils;

import java.util.List;

public class BatchReportListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<BatchReportItem> reports;
    /**
     * The caller's list is kept, not copied, so toggleSelection changes it in place and the caller
     * sees every add and remove.
     */
    private List<BatchReportItem> selectedReports;
    /**
     * Templates keyed by template id; an item whose template id has no entry shows no template
     * label.
     */
    private SparseArray<ReportTemplate> templates = new SparseArray<>();

    public BatchReportListViewAdapter(Context context, List<BatchReportItem> reports, List<BatchReportItem> selectedReports) {
        inflater = LayoutInflater.from(context);
        this.reports = reports;
        this.selectedReports = selectedReports;
        ReportTemplate.collectTemplates(this.reports, templates);
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    public BatchReportItem getItemAt(int position) {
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
    public int getViewTypeCount() {
        // Two view types, headers and reports, so ListView hands getView only a recycled row of
        // the same kind and the tag casts below match.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item with header "Today" is type 0 and gets item_approve_info, while an
        // item with an empty header is type 1 and gets item_report_2.
        return isReport(position) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BatchReportItem item = reports.get(position);

        if (getItemViewType(position) == 0) {
            HeaderViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_approve_info, parent, false);
                holder = new HeaderViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            holder.headerTextView.setText(item.getHeader());
        } else {
            ReportViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_report_2, parent, false);
                holder = new ReportViewHolder(convertView);
                // Hiding the comment icon and setting the amount typeface happen only when the row
                // is first inflated, because a recycled report row already has both.
                holder.commentImageView.setVisibility(View.GONE);
                holder.amountTextView.setTypeface(ReimApplication.typeface);
                convertView.setTag(holder);
            } else {
                holder = (ReportViewHolder) convertView.getTag();
            }

            // Every visibility below is set in both branches, since a recycled row keeps whatever
            // the previous item left. Selection is tested with List.contains, so it follows the
            // item's equals.
            if (item.isCheckable()) {
                holder.checkImageView.setVisibility(View.VISIBLE);
                holder.checkImageView.setSelected(selectedReports.contains(item));
            } else {
                holder.checkImageView.setVisibility(View.GONE);
            }

            int ccVisibility = item.isCc() ? View.VISIBLE : View.GONE;
            holder.ccTextView.setVisibility(ccVisibility);

            ToastUtils.setReportType(holder.typeTextView, item);

            ReportTemplate template = templates.get(item.getTemplateId());
            if (template != null) {
                holder.templateTextView.setVisibility(View.VISIBLE);
                holder.templateTextView.setText(template.getName());
            } else {
                holder.templateTextView.setVisibility(View.GONE);
            }

            // A missing sender writes an empty name, so the previous row's sender never stays on
            // screen.
            String senderName = item.getSender() == null ? "" : item.getSender().getName();
            holder.senderTextView.setText(senderName);

            // An empty title shows the untitled string in its place.
            String title = item.getTitle().isEmpty() ? ToastUtils.getString(R.string.untitled) : item.getTitle();
            holder.titleTextView.setText(title);

            String date = TimeUtils.formatDate(item.getCreatedDate(), 1);
            // An empty result from formatDate shows the not-available string instead of a blank
            // date.
            holder.dateTextView.setText(date.isEmpty() ? ToastUtils.getString(R.string.not_available) : date);

            // An amount of exactly 0 swaps the amount for the no-item text. For example, 0 shows
            // noItemTextView, while 12.5 shows the amount through ToastUtils.setAmount.
            if (item.getAmount() == 0) {
                holder.amountTextView.setVisibility(View.GONE);
                holder.noItemTextView.setVisibility(View.VISIBLE);
            } else {
                holder.amountTextView.setVisibility(View.VISIBLE);
                holder.noItemTextView.setVisibility(View.GONE);
                ToastUtils.setAmount(holder.amountTextView, item.getAmount());
            }
        }

        return convertView;
    }

    /**
     * Takes the new list without copying it and refreshes the templates from it. It does not
     * notify the list, and it leaves selectedReports as it is, so that list may still hold items
     * from the old list.
     */
    public void setReports(List<BatchReportItem> reports) {
        this.reports = reports;
        ReportTemplate.collectTemplates(this.reports, templates);
    }

    /**
     * Replaces the list that getView and toggleSelection both use; the adapter keeps this
     * reference rather than a copy.
     */
    public void setSelectedReports(List<BatchReportItem> selectedReports) {
        this.selectedReports = selectedReports;
    }

    /**
     * Header positions are ignored. For a report, a second toggle undoes the first: an item
     * already in the list is removed, otherwise it is added.
     */
    public void toggleSelection(int position) {
        if (isReport(position)) {
            BatchReportItem report = getItemAt(position);
            if (selectedReports.contains(report)) {
                selectedReports.remove(report);
            } else {
                selectedReports.add(report);
            }
        }
    }

    /**
     * A position holds a report when its item's header string is empty; any other header makes it
     * a section header.
     */
    public boolean isReport(int position) {
        BatchReportItem item = getItemAt(position);
        return item.getHeader().isEmpty();
    }

    public static class HeaderViewHolder {
        // tvHeader
        @Bind(R.id.tvHeader)
        TextView headerTextView;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ReportViewHolder {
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

        public ReportViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
