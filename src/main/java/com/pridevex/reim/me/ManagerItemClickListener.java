/*
 * Makes the member list single-select for choosing a manager. Each tap logs an analytics event,
 * hides the keyboard, and either selects the tapped member alone or clears the selection, then
 * redraws.
 */
package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

import classes.model.User;
import com.umeng.analytics.MobclickAgent;

class ManagerItemClickListener implements AdapterView.OnItemClickListener {

    final ManagerActivity activity;

    ManagerItemClickListener(ManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(activity, "UMENG_MINE_BOSS_SETTING_CHOOSE");

        activity.hideKeyboard();
        User user = activity.memberAdapter.getMember(position);
        // For example, if candidates holds A, tapping B leaves only B and sets manager to B.
        // Tapping B again empties candidates and sets manager to null.
        if (!activity.candidates.contains(user)) {
            activity.candidates.clear();
            activity.candidates.add(activity.memberAdapter.getMember(position));
            activity.manager = user;
        } else {
            activity.candidates.clear();
            activity.manager = null;
        }
        // The adapter gets the updated candidates before notifyDataSetChanged, so the redraw shows
        // the new selection.
        activity.memberAdapter.setSelectedMembers(activity.candidates);
        activity.memberAdapter.notifyDataSetChanged();
        activity.refreshManagerView();
    }
}
