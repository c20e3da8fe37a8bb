/*
 * Click handler for the second sort option, whose code is 3. It logs a per-tab analytics event,
 * selects the option, and then resets or toggles.
 */
package classes.widget.dialogFragment;

import android.view.View;

import classes.utils.ReimApplication;

class ReportFilterDialogFragment$2
  implements View.OnClickListener
{
  final ReportFilterDialogFragment fragment;

  ReportFilterDialogFragment$2(ReportFilterDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    // Tab index 0 sends the MY create-date event; every other index sends the OTHERS one.
    if (ReimApplication.getReportTabIndex() == 0)
      com.umeng.analytics.MobclickAgent.onEvent(this.fragment.getActivity(), "UMENG_SHEET_MY_CREATE_DATE");
    else
      com.umeng.analytics.MobclickAgent.onEvent(this.fragment.getActivity(), "UMENG_SHEET_OTHERS_CREATE_DATE");
    this.fragment.selectSecondOption();
    // Coming from another option, the code becomes 3 with sortReverse false. Clicking while 3 is
    // already current calls toggleSecondArrow.
    if (this.fragment.selectedOption != 3)
    {
      this.fragment.sortReverse = false;
      this.fragment.selectedOption = 3;
    }
    else
      this.fragment.toggleSecondArrow();
  }
}
