/*
 * Click listener for one icon in the grid, holding that icon's index. It clears every selection,
 * marks this icon, shows its image in the preview, then rebuilds the grid so the indicator moves.
 * editingCategory is not touched; Done reads the choice from iconSelected.
 */
package com.pridevex.reim.me;

import android.view.View;

class EditCategoryActivity$4 implements View.OnClickListener
{
  final EditCategoryActivity activity;
  final int index;

  EditCategoryActivity$4(EditCategoryActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  public void onClick(View view)
  {
    this.activity.clearIconSelection();
    this.activity.iconSelected.set(this.index, true);
    this.activity.iconView.setImageResource(((Integer)this.activity.iconResIds.get(this.index)).intValue());
    this.activity.populateIcons();
  }
}
