/*
 * Confirm click: dismisses the filter dialog, then passes onTagFilterChanged the selectedOption
 * code, the sortReverse flag, and tagAdapter's checked tags along with all its tags.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ReportFilterDialogFragment$8
  implements View.OnClickListener
{
  final ReportFilterDialogFragment fragment;

  ReportFilterDialogFragment$8(ReportFilterDialogFragment paramReportFilterDialogFragment)
  {
    this.fragment = paramReportFilterDialogFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.fragment.dismiss();
    this.fragment.getCallback().onTagFilterChanged(this.fragment.selectedOption, this.fragment.sortReverse, this.fragment.tagAdapter.getCheckedTags(), this.fragment.tagAdapter.getTags());
  }
}
