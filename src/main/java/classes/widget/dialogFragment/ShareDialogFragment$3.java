package classes.widget.dialogFragment;

import android.view.View;

class ShareDialogFragment$3
  implements View.OnClickListener
{
  final ShareDialogFragment fragment;

  ShareDialogFragment$3(ShareDialogFragment paramShareDialogFragment)
  {
    this.fragment = paramShareDialogFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // This only dismisses, and the listener is not told of any option.
    this.fragment.dismiss();
  }
}
