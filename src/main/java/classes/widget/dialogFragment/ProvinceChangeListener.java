/*
 * Keeps the location dialog's city wheel in step with its province wheel.
 */
package classes.widget.dialogFragment;

import classes.model.Region;
import classes.widget.wheelview.OnWheelChangedListener;
import classes.widget.wheelview.WheelView;
import classes.widget.wheelview.adapters.ArrayWheelAdapter;

class ProvinceChangeListener implements OnWheelChangedListener {
  final LocationDialogFragment fragment;

  ProvinceChangeListener(LocationDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(WheelView wheel, int oldValue, int currentValue) {
    Region province = fragment.provinces.get(currentValue);
    // Swaps in the new province's cities and resets to the first one, since the old city index may
    // not exist in the new list.
    fragment.cityWheel.setViewAdapter(
        new ArrayWheelAdapter<>(fragment.getActivity(), province.getCityArray()));
    fragment.cityWheel.setCurrentItem(0);
  }
}
