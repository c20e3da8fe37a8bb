/*
 * Click handler for the third sort option, whose code is 1. It logs a per-tab analytics event,
 * selects the option, and then resets or toggles.
 */
package classes.widget.dialogFragment;

import android.view.View;

import classes.utils.ReimApplication;

class ReportFilterDialogFragment$3
  implements View.OnClickListener
{
  final ReportFilterDialogFragment fragment;

  ReportFilterDialogFragment$3(ReportFilterDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    // Tab index 0 logs the MY amount event; any other index logs the OTHERS one.
    if (ReimApplication.getReportTabIndex() == 0)
      com.umeng.analytics.MobclickAgent.onEvent(this.fragment.getActivity(), "UMENG_SHEET_MY_AMOUNT");
    else
      com.umeng.analytics.MobclickAgent.onEvent(this.fragment.getActivity(), "UMENG_SHEET_OTHERS_AMOUNT");
    this.fragment.selectThirdOption();
    // Example: with selectedOption at 2, a click sets 1 with sortReverse false. Clicking again
    // calls toggleThirdArrow.
    if (this.fragment.selectedOption != 1)
    {
      this.fragment.sortReverse = false;
      this.fragment.selectedOption = 1;
    }
    else
      this.fragment.toggleThirdArrow();
  }
}
