/*
 * Click handler that only calls toggleFirstArrow. Unlike the first option's handler, it logs
 * nothing and leaves selectedOption unchanged.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ReportFilterDialogFragment$4
  implements View.OnClickListener
{
  final ReportFilterDialogFragment fragment;

  ReportFilterDialogFragment$4(ReportFilterDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.toggleFirstArrow();
  }
}
