/*
 * Session-option click: dismisses the share dialog first, then calls onFirstOption on the listener
 * that getListener resolves at that moment.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ShareDialogFragment$1
  implements View.OnClickListener
{
  final ShareDialogFragment fragment;

  ShareDialogFragment$1(ShareDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
    this.fragment.getListener().onFirstOption();
  }
}
