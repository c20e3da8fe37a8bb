package classes.widget.dialogFragment;

import android.view.View;

class ReportDialogFragment$3
  implements View.OnClickListener
{
  final ReportDialogFragment fragment;

  ReportDialogFragment$3(ReportDialogFragment paramReportDialogFragment)
  {
    this.fragment = paramReportDialogFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // This only dismisses, and the callback is not told of any option.
    this.fragment.dismiss();
  }
}
