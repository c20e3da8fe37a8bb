/*
 * Click that only dismisses the filter dialog, so onTagFilterChanged is not called and no
 * selection is passed on.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ReportFilterDialogFragment$9
  implements View.OnClickListener
{
  final ReportFilterDialogFragment fragment;

  ReportFilterDialogFragment$9(ReportFilterDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
  }
}
