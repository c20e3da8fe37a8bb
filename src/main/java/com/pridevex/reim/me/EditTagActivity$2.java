/*
 * Done button of the tag editor. It stores the typed name and the current group on editingTag,
 * then shows a toast if offline or if the name is empty. It closes without a request when the name
 * equals the original. Otherwise it creates the tag when its server ID is -1, or updates it.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;
import android.view.View;

import classes.utils.ActivityNavigator;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;

class EditTagActivity$2 implements View.OnClickListener
{
  final EditTagActivity activity;

  EditTagActivity$2(EditTagActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    String tagName = this.activity.nameInput.getText().toString();
    // editingTag is changed before any check, so a rejected name still stays on the object.
    this.activity.editingTag.setName(tagName);
    this.activity.editingTag.setGroupID(AppSession.getInstance().getCurrentGroupID());
    // The network is checked before the name, so an offline user never sees the empty-name toast.
    if (!NetworkUtils.isNetworkConnected() && this.activity.editingTag.getServerID() == -1)
    {
      ActivityNavigator.showToast(this.activity, R.string.error_create_network_unavailable);
    }
    else if (!NetworkUtils.isNetworkConnected())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_modify_network_unavailable);
    }
    else if (tagName.isEmpty())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_tag_name_empty);
    }
    else if (this.activity.editingTag.getName().equals(this.activity.originalName))
    {
      this.activity.goBack();
    }
    else if (this.activity.editingTag.getServerID() == -1)
    {
      this.activity.createTag();
    }
    else
    {
      this.activity.updateTag();
    }
  }
}
