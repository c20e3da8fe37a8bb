/*
 * Moments-option click: dismisses the share dialog, then calls onSecondOption on the listener that
 * getListener finds on the host activity or target fragment.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ShareDialogFragment$2
  implements View.OnClickListener
{
  final ShareDialogFragment fragment;

  ShareDialogFragment$2(ShareDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
    this.fragment.getListener().onSecondOption();
  }
}
