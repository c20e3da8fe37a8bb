/*
 * Stores the report-status choice in the filter dialog's filterStatus field: 0 for all, 1 for
 * reportNoInButton and 2 for reportInButton, with an analytics event for the last two.
 */
package classes.widget.dialogFragment;

import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;

class FilterStatusChangeListener implements RadioGroup.OnCheckedChangeListener {
  final ItemFilterDialogFragment fragment;

  FilterStatusChangeListener(ItemFilterDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Nothing is reported here; the dialog passes filterStatus along at its next onFilterChanged
    // call.
    if (checkedId == fragment.reportAllButton.getId()) {
      fragment.filterStatus = 0;
    } else if (checkedId == fragment.reportNoInButton.getId()) {
      MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_NO_IN_REPORT");
      fragment.filterStatus = 1;
    } else if (checkedId == fragment.reportInButton.getId()) {
      MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_IN_REPORT");
      fragment.filterStatus = 2;
    }
  }
}
