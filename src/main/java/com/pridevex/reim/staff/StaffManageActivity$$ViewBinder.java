/*
 * Connects a StaffManageActivity to its layout through ButterKnife: bind finds the search bar,
 * refresh layout, member list, central text and index layout by resource ID in the source and
 * stores them in the activity's fields, failing with the quoted field name if a view is missing or
 * of the wrong class. unbind sets the same five fields back to null, so code that reads them
 * afterwards must allow for null, as clearSearch does.
 */
package com.pridevex.reim.staff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevex.reim.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.PinnedSectionListView;
import classes.widget.SearchBar;

public class StaffManageActivity$$ViewBinder<T extends StaffManageActivity> implements ViewBinder<T>
{
    /**
     * Has to run before initViews configures any of these views.
     */
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        target.searchBar = (SearchBar) finder.castView((View) finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'"), R.id.searchBar, "field 'searchBar'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.memberListView = (PinnedSectionListView) finder.castView((View) finder.findRequiredView(source, R.id.memberListView, "field 'memberListView'"), R.id.memberListView, "field 'memberListView'");
        target.centralTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.centralTextView, "field 'centralTextView'"), R.id.centralTextView, "field 'centralTextView'");
        target.indexLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.indexLayout, "field 'indexLayout'"), R.id.indexLayout, "field 'indexLayout'");
    }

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
