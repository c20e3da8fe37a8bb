/*
 * Done button of the category editor. It copies the typed name, the current group and the chosen
 * icon into editingCategory, then checks the network and the name. If nothing changed it closes
 * without a request; otherwise it creates or updates the category. A server ID of -1 marks a
 * category not yet on the server, which selects both the offline message and create instead of
 * update.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;
import android.view.View;

import classes.utils.ActivityNavigator;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;

class EditCategoryActivity$2 implements View.OnClickListener
{
  final EditCategoryActivity activity;

  EditCategoryActivity$2(EditCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    String categoryName = this.activity.nameInput.getText().toString();
    int selectPosition = this.activity.iconSelected.indexOf(true);
    // Icon IDs are 1-based list positions and -1 means none; for example, position 2 becomes ID 3.
    int iconID = selectPosition == -1 ? -1 : selectPosition + 1;
    this.activity.editingCategory.setName(categoryName);
    this.activity.editingCategory.setGroupID(AppSession.getInstance().getCurrentGroupID());
    this.activity.editingCategory.setIconID(iconID);
    if (!NetworkUtils.isNetworkConnected() && this.activity.editingCategory.getServerID() == -1)
    {
      ActivityNavigator.showToast(this.activity, R.string.error_create_network_unavailable);
    }
    else if (!NetworkUtils.isNetworkConnected())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_modify_network_unavailable);
    }
    else if (categoryName.isEmpty())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_category_name_empty);
    }
    else if (this.activity.editingCategory.getName().equals(this.activity.originalCategory.getName())
        && this.activity.editingCategory.getIconID() == this.activity.originalCategory.getIconID())
    {
      this.activity.goBack();
    }
    else if (this.activity.editingCategory.getServerID() == -1)
    {
      this.activity.createCategory();
    }
    else
    {
      this.activity.updateCategory();
    }
  }
}
