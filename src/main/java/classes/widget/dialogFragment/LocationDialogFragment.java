/*
 * Two-wheel dialog for picking a province and one of its cities. onCreate loads the provinces from
 * a bundled JSON resource, and onCreateView fills the province wheel. setupWheels then moves both
 * wheels to the passed-in defaults. ProvinceChangeListener refills the city wheel whenever the
 * province wheel moves. Confirm reads both wheel positions, reports the region and the city name,
 * and dismisses.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import classes.model.Region;
import classes.utils.JsonUtils;
import classes.utils.ResourceUtils;
import classes.widget.wheelview.WheelView;
import classes.widget.wheelview.adapters.ArrayWheelAdapter;

import com.alibaba.fastjson.JSONArray;

import com.pridevex.reim.R;
import java.util.ArrayList;
import java.util.List;

public class LocationDialogFragment extends BaseDialogFragment {
  WheelView provinceWheel;
  WheelView cityWheel;
  /**
   * Filled in onCreate and read by ProvinceChangeListener; its indices match the province wheel's
   * items.
   */
  List<Region> provinces = new ArrayList<>();

  public static LocationDialogFragment newInstance(Region province, String city) {
    LocationDialogFragment fragment = new LocationDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable("province", province);
    args.putString("city", city);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Parsed on every creation; each array element becomes one Region, in file order.
    JSONArray provincesJson = JsonUtils.parseArray(ResourceUtils.readResourceText(R.raw.json_region));
    for (int i = 0; i < provincesJson.size(); i++) {
      Region province = new Region(provincesJson.getJSONObject(i));
      provinces.add(province);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);

    View v = inflater.inflate(R.layout.dialog_location, container);

    provinceWheel = (WheelView) v.findViewById(R.id.provinceWheelView);
    provinceWheel.addChangingListener(new ProvinceChangeListener(this));
    provinceWheel.setViewAdapter(
        new ArrayWheelAdapter<>(getActivity(), Region.namesOf(provinces)));
    provinceWheel.setVisibleItems(7);

    cityWheel = (WheelView) v.findViewById(R.id.cityWheelView);
    cityWheel.setVisibleItems(7);

    ((Button) v.findViewById(R.id.confirmButton)).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Both lookups use the wheels' current indices, so the city wheel must list the shown
        // province's cities, which ProvinceChangeListener keeps true.
        Region province = provinces.get(provinceWheel.getCurrentItem());
        String city = province.getCities().get(cityWheel.getCurrentItem());
        getCallback().onLocationSelected(province, city);
        dismiss();
      }
    });

    setupWheels();

    return v;
  }

  /**
   * Falls back to index 0 when no default is given or the default is not in the list, for province
   * and city alike. The province list must not be empty.
   */
  private void setupWheels() {
    int provinceIndex = 0;
    Region defaultProvince = (Region) getArguments().getSerializable("province");
    if (defaultProvince != null) {
      provinceIndex = provinces.indexOf(defaultProvince);
      provinceIndex = provinceIndex < 0 ? 0 : provinceIndex;
    }
    Region province = provinces.get(provinceIndex);

    // The province is set before the city adapter and index, so the city choice is applied last.
    provinceWheel.setCurrentItem(provinceIndex);
    cityWheel.setViewAdapter(
        new ArrayWheelAdapter<>(getActivity(), province.getCityArray()));

    int cityIndex = 0;
    String defaultCity = getArguments().getString("city");
    if (defaultCity != null) {
      cityIndex = province.getCities().indexOf(defaultCity);
      cityIndex = cityIndex < 0 ? 0 : cityIndex;
    }
    cityWheel.setCurrentItem(cityIndex);
  }

  /**
   * Host activity if it implements LocationCallback; otherwise the cast fails and the target
   * fragment is used.
   */
  LocationCallback getCallback() {
    try {
      return (LocationCallback) getActivity();
    } catch (Exception e) {
      return (LocationCallback) getTargetFragment();
    }
  }
}
