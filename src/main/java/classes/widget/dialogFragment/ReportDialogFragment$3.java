/*
 * Click handler that only dismisses the report dialog. Unlike the export and delete handlers, it
 * calls no callback method.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ReportDialogFragment$3
  implements View.OnClickListener
{
  final ReportDialogFragment fragment;

  ReportDialogFragment$3(ReportDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
  }
}
