/*
 * Click handler that only calls toggleThirdArrow. Unlike the third option's handler, it logs
 * nothing and leaves selectedOption unchanged.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ReportFilterDialogFragment$6
  implements View.OnClickListener
{
  final ReportFilterDialogFragment fragment;

  ReportFilterDialogFragment$6(ReportFilterDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.toggleThirdArrow();
  }
}
