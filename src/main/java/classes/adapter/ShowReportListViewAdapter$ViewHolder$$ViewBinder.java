/*
 * Fills the ten view fields of ShowReportListViewAdapter.ViewHolder from an item_report_2 row and
 * clears them in unbind. The holder's constructor call to ButterKnife.bind reaches bind here. The
 * ids and fields match those of the batch adapter's report holder, since both adapters inflate the
 * same row layout.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Auto-generate ShowReportListViewAdapter.ViewHolder field bindings.
 */
public class ShowReportListViewAdapter$ViewHolder$$ViewBinder<T extends ShowReportListViewAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so the row layout must contain all ten ids. findRequiredView fails
     * on the first missing one and names the field in its message, and castView then gives the
     * field its declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The check icon is bound even though ShowReportListViewAdapter hides it on inflation and
        // never shows it again.
        view = finder.findRequiredView(source, R.id.ivChecker, "field 'checkImageView'");
        target.checkImageView = finder.castView(view, R.id.ivChecker, "field 'checkImageView'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'typeTextView'");
        target.typeTextView = finder.castView(view, R.id.tvType, "field 'typeTextView'");
        view = finder.findRequiredView(source, R.id.tvCcs, "field 'ccTextView'");
        target.ccTextView = finder.castView(view, R.id.tvCcs, "field 'ccTextView'");
        view = finder.findRequiredView(source, R.id.tvSender, "field 'senderTextView'");
        target.senderTextView = finder.castView(view, R.id.tvSender, "field 'senderTextView'");
        view = finder.findRequiredView(source, R.id.tvTemplate, "field 'templateTextView'");
        target.templateTextView = finder.castView(view, R.id.tvTemplate, "field 'templateTextView'");
        view = finder.findRequiredView(source, R.id.ivComment, "field 'commentImageView'");
        target.commentImageView = finder.castView(view, R.id.ivComment, "field 'commentImageView'");
        view = finder.findRequiredView(source, R.id.tvDate, "field 'dateTextView'");
        target.dateTextView = finder.castView(view, R.id.tvDate, "field 'dateTextView'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.tvTitle, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.tvAmount, "field 'amountTextView'");
        target.amountTextView = finder.castView(view, R.id.tvAmount, "field 'amountTextView'");
        view = finder.findRequiredView(source, R.id.tvNoItem, "field 'noItemTextView'");
        target.noItemTextView = finder.castView(view, R.id.tvNoItem, "field 'noItemTextView'");
    }

    /**
     * Nulls all ten fields so the holder drops its references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.checkImageView = null;
        target.typeTextView = null;
        target.ccTextView = null;
        target.senderTextView = null;
        target.templateTextView = null;
        target.commentImageView = null;
        target.dateTextView = null;
        target.titleTextView = null;
        target.amountTextView = null;
        target.noItemTextView = null;
    }
}
