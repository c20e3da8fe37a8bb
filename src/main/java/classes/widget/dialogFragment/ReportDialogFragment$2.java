package classes.widget.dialogFragment;

import android.view.View;

class ReportDialogFragment$2
  implements View.OnClickListener
{
  final ReportDialogFragment fragment;

  ReportDialogFragment$2(ReportDialogFragment paramReportDialogFragment)
  {
    this.fragment = paramReportDialogFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // The dialog is dismissed first, then the callback hears the delete option.
    this.fragment.dismiss();
    this.fragment.getCallback().onDelete();
  }
}
