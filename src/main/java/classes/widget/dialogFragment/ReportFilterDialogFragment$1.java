/*
 * Click handler for the first sort option, whose code is 2. It logs an analytics event, selects
 * the option, and then either makes the option current or toggles its arrow.
 */
package classes.widget.dialogFragment;

import android.view.View;

import classes.utils.ReimApplication;

class ReportFilterDialogFragment$1
  implements View.OnClickListener
{
  final ReportFilterDialogFragment fragment;

  ReportFilterDialogFragment$1(ReportFilterDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    // Report tab 0 logs the MY event; any other tab index logs the OTHERS event.
    if (ReimApplication.getReportTabIndex() == 0)
      com.umeng.analytics.MobclickAgent.onEvent(this.fragment.getActivity(), "UMENG_SHEET_MY_MODIFY_DATE");
    else
      com.umeng.analytics.MobclickAgent.onEvent(this.fragment.getActivity(), "UMENG_SHEET_OTHERS_MODIFY_DATE");
    this.fragment.selectFirstOption();
    // a second click on the selected option flips the sort direction
    if (this.fragment.selectedOption != 2)
    {
      // Example: with selectedOption at 3, one click sets 2 with sortReverse false. A second click
      // calls toggleFirstArrow.
      this.fragment.sortReverse = false;
      this.fragment.selectedOption = 2;
    }
    else
      this.fragment.toggleFirstArrow();
  }
}
