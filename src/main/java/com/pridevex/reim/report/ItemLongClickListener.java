package com.pridevex.reim.report;

import android.view.View;
import classes.widget.dialogFragment.OperationDialogFragment;

/**
 * Long-press handler for one item row. It stores the row's position in the activity's itemIndex
 * before opening the operation dialog, and returns true so the press is consumed.
 */
class ItemLongClickListener implements View.OnLongClickListener {
	final EditReportActivity activity;
	final int position;

	ItemLongClickListener(EditReportActivity activity, int position) {
		this.activity = activity;this.position = position;
	}

	public boolean onLongClick(View view) {
		activity.itemIndex = position;
		OperationDialogFragment.newInstance(false, true).show(activity);
		return true;
	}
}
