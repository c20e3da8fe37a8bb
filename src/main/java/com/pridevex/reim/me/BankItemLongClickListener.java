/*
 * Long-pressing a row in BanksActivity's card list records that card as selectedBank and shows the
 * operation dialog.
 */
package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

import classes.widget.dialogFragment.OperationDialogFragment;

/**
 * A long press selects the card and offers its deletion (BanksActivity.onDelete).
 */
class BankItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final BanksActivity activity;

    BankItemLongClickListener(BanksActivity activity)
    {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Stored before the dialog appears, because the deletion chosen in it acts on selectedBank
        // rather than on a position.
        activity.selectedBank = activity.banks.get(position);
        OperationDialogFragment.newInstance(false, true).show(activity);
        // Returning true consumes the long press, so the row's ordinary click listener does not
        // also fire.
        return true;
    }
}
