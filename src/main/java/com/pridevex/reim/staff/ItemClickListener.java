/*
 * Handles taps on StaffManageActivity's member list. Rows of view type 0 are skipped; any other
 * row clears the search and opens EditStaffActivity with that member in the "user" extra.
 */
package com.pridevex.reim.staff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.User;
import classes.utils.ToastUtils;

/**
 * A member row opens EditStaffActivity with that member; section title rows do nothing.
 */
class ItemClickListener implements AdapterView.OnItemClickListener
{
    final StaffManageActivity activity;

    ItemClickListener(StaffManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // View type 0 marks a section title row; every other type is taken to hold a member.
        if (activity.adapter.getItemViewType(position) != 0)
        {
            activity.clearSearch();
            User user = activity.adapter.getMember(position);
            Intent intent = new Intent(activity, EditStaffActivity.class);
            intent.putExtra("user", user);
            ToastUtils.startActivity(activity, intent);
        }
    }
}
