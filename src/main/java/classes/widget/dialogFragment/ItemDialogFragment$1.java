/*
 * Confirm handler that dismisses the fragment first and then calls onConfirm on the listener the
 * fragment returns from getListener.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemDialogFragment$1
  implements View.OnClickListener
{
  final ItemDialogFragment fragment;

  ItemDialogFragment$1(ItemDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.dismiss();
    this.fragment.getListener().onConfirm();
  }
}
