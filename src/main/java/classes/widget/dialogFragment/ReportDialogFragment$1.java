package classes.widget.dialogFragment;

import android.view.View;

class ReportDialogFragment$1
  implements View.OnClickListener
{
  final ReportDialogFragment fragment;

  ReportDialogFragment$1(ReportDialogFragment paramReportDialogFragment)
  {
    this.fragment = paramReportDialogFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // The dialog is dismissed first, then the callback hears the export option.
    this.fragment.dismiss();
    this.fragment.getCallback().onExport();
  }
}
