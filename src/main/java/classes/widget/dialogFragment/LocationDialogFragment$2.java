/*
 * Confirm click: dismisses the fragment, then reports the province at the province wheel's index.
 * It also reports the city at the city wheel's index in that province's city array, so both
 * indexes must be in range.
 */
package classes.widget.dialogFragment;

import android.view.View;

import classes.model.Region;

class LocationDialogFragment$2 implements android.view.View.OnClickListener {
    final LocationDialogFragment fragment;

    LocationDialogFragment$2(LocationDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        Region province = (Region) fragment.provinces.get(fragment.provinceWheel.getCurrentItem());
        fragment.getListener().onLocationSelected(province, province.getCityArray()[fragment.cityWheel.getCurrentItem()]);
    }
}
