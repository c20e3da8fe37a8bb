/*
 * Cancel click for the share dialog: it only dismisses the dialog, so no listener method is
 * called.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ShareDialogFragment$3
  implements View.OnClickListener
{
  final ShareDialogFragment fragment;

  ShareDialogFragment$3(ShareDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
  }
}
