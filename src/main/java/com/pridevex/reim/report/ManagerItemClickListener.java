/*
 * Handles taps on PickManagerActivity's list: it hides the soft keyboard, toggles the tapped row's
 * selection in the adapter and redraws the list.
 */
package com.pridevex.reim.report;

import android.view.View;
import android.widget.AdapterView;

class ManagerItemClickListener implements AdapterView.OnItemClickListener {
    final PickManagerActivity activity;
    ManagerItemClickListener(PickManagerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.hideSoftKeyboard();
        activity.adapter.toggleSelection(position);
        // Without this call the toggled state would not appear until the list redraws for some
        // other reason.
        activity.adapter.notifyDataSetChanged();
    }
}
