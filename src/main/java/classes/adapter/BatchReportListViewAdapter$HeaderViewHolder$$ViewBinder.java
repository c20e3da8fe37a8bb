/*
 * Fills and clears the single header text field of BatchReportListViewAdapter.HeaderViewHolder,
 * and the holder's constructor call to ButterKnife.bind reaches bind here. findRequiredView fails
 * if the header layout lacks tvHeader.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Auto-generate BatchReportListViewAdapter.HeaderViewHolder field bindings.
 */
public class BatchReportListViewAdapter$HeaderViewHolder$$ViewBinder<T extends BatchReportListViewAdapter.HeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvHeader, "field 'headerTextView'");
        target.headerTextView = finder.castView(view, R.id.tvHeader, "field 'headerTextView'");
    }

    @Override
    public void unbind(T target) {
        target.headerTextView = null;
    }
}
