package com.pridevex.reim.staff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.PinnedSectionListView;
import classes.widget.SearchBar;

public class StaffManageActivity$$ViewBinder<T extends StaffManageActivity> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        target.searchBar = (SearchBar) finder.castView((View) finder.findRequiredView(source, 2131492974, "field 'searchBar'"), 2131492974, "field 'searchBar'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131492975, "field 'refreshLayout'"), 2131492975, "field 'refreshLayout'");
        target.memberListView = (PinnedSectionListView) finder.castView((View) finder.findRequiredView(source, 2131493021, "field 'memberListView'"), 2131493021, "field 'memberListView'");
        target.centralTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131492977, "field 'centralTextView'"), 2131492977, "field 'centralTextView'");
        target.indexLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131492978, "field 'indexLayout'"), 2131492978, "field 'indexLayout'");
    }

    /**
     * Clears every bound view reference. Afterwards the fields are null.
     */
    @Override
    public void unbind(T target)
    {
        target.searchBar = null;
        target.refreshLayout = null;
        target.memberListView = null;
        target.centralTextView = null;
        target.indexLayout = null;
    }
}
