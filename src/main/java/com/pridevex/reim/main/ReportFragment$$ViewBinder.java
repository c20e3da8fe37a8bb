/*
 * Binds the seven view fields of a ReportFragment by resource id through ButterKnife's Finder, and
 * clears them on unbind. findRequiredView fails when the id is absent from the given view, and the
 * description string names the field in that failure. castView then casts the found view to the
 * field's declared type.
 */
package com.pridevex.reim.main;

import butterknife.ButterKnife;

import com.pridevex.reim.R;

public class ReportFragment$$ViewBinder<T extends ReportFragment>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * target is the fragment, and view is the root that the fragment passes to ButterKnife.bind,
     * its inflated layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object view)
    {
        target.filterImageView = finder.castView(finder.findRequiredView(view, R.id.iv_report_filter, "field 'filterImageView'"), R.id.iv_report_filter, "field 'filterImageView'");
        target.noResultLayout = finder.castView(finder.findRequiredView(view, R.id.rl_report_no_result, "field 'noResultLayout'"), R.id.rl_report_no_result, "field 'noResultLayout'");
        target.mineTitleTextView = finder.castView(finder.findRequiredView(view, R.id.tv_report_my, "field 'mineTitleTextView'"), R.id.tv_report_my, "field 'mineTitleTextView'");
        target.mineBadgeTextView = finder.castView(finder.findRequiredView(view, R.id.tv_report_mine_badge, "field 'mineBadgeTextView'"), R.id.tv_report_mine_badge, "field 'mineBadgeTextView'");
        target.othersTitleTextView = finder.castView(finder.findRequiredView(view, R.id.tv_report_other, "field 'othersTitleTextView'"), R.id.tv_report_other, "field 'othersTitleTextView'");
        target.othersBadgeTextView = finder.castView(finder.findRequiredView(view, R.id.tv_report_other_badge, "field 'othersBadgeTextView'"), R.id.tv_report_other_badge, "field 'othersBadgeTextView'");
        target.reportListView = finder.castView(finder.findRequiredView(view, R.id.lv_report, "field 'reportListView'"), R.id.lv_report, "field 'reportListView'");
    }

    @Override
    public void unbind(T target)
    {
        // After unbind, every bound field is null until bind runs again, so any code that touches
        // these views in between sees null.
        target.filterImageView = null;
        target.noResultLayout = null;
        target.mineTitleTextView = null;
        target.mineBadgeTextView = null;
        target.othersTitleTextView = null;
        target.othersBadgeTextView = null;
        target.reportListView = null;
    }
}
