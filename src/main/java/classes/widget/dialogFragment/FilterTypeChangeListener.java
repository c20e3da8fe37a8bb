/*
 * Stores the item-type choice in the filter dialog's filterType field and logs an analytics event
 * for every choice except all. Each value is one above the item type its button is labelled with,
 * so the button titled getItemTypeName(0) sets 1.
 */
package classes.widget.dialogFragment;

import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;

class FilterTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
  final ItemFilterDialogFragment fragment;

  FilterTypeChangeListener(ItemFilterDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // An id that matches none of the four buttons leaves filterType unchanged.
    if (checkedId == fragment.filterAllButton.getId()) {
      fragment.filterType = 0;
    } else if (checkedId == fragment.filterPayButton.getId()) {
      MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_PAY");
      fragment.filterType = 1;
    } else if (checkedId == fragment.filterProveButton.getId()) {
      MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_PROVE_AHEAD");
      fragment.filterType = 2;
    } else if (checkedId == fragment.filterProveAheadButton.getId()) {
      MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_PROVE_AHEAD");
      fragment.filterType = 3;
    }
  }
}
