/*
 * Dismiss-only handler that closes the ItemDialogFragment without telling its listener, unlike the
 * confirm handler.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemDialogFragment$2
  implements View.OnClickListener
{
  final ItemDialogFragment fragment;

  ItemDialogFragment$2(ItemDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.dismiss();
  }
}
