/*
 * Opens BankLocationDialogFragment on a saved province and city and checks the wheels' starting
 * positions. It then checks how the province wheel clamps an index and resets the city wheel, and
 * that confirm hands the chosen pair to the host activity.
 */
package classes.widget;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import classes.model.BankLocation;
import classes.widget.dialogFragment.BankLocationDialogFragment;
import classes.widget.dialogFragment.LocationSelectListener;
import classes.widget.wheelview.WheelView;
import com.pridevex.reim.R;

@RunWith(RobolectricTestRunner.class)
public class LocationDialogTest
{
	/**
	 * The dialog reports to its host activity through LocationSelectListener; picked records the
	 * pick as province/city so the test can read it.
	 */
	public static class Host extends FragmentActivity implements LocationSelectListener
	{
		String picked;

		public void onLocationSelected(BankLocation location, String city) { picked = location.getProvince() + "/" + city; }
	}

	/** The picker opens on the saved province and city, lists the 34 bundled provinces, and reports the pick. */
	@Test
	public void pickProvinceAndCity()
	{
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		BankLocation saved = new BankLocation();
		saved.setProvince("浙江省");
		BankLocationDialogFragment dialog = BankLocationDialogFragment.newInstance(saved, "宁波市");
		dialog.show(host);
		// Runs the pending show so that getView returns the dialog's laid-out content.
		ShadowLooper.idleMainLooper();
		View v = dialog.getView();
		WheelView province = (WheelView) v.findViewById(R.id.provinceWheelView);
		WheelView city = (WheelView) v.findViewById(R.id.cityWheelView);
		// The saved province sits at index 10 of the bundled list and its city at index 1.
		assertEquals(10, province.getCurrentItem());
		assertEquals(1, city.getCurrentItem());

		// Index 99 clamps to 33, the last of the 34 provinces, and a new province sends the city
		// wheel back to 0.
		province.setCurrentItem(99);
		assertEquals(33, province.getCurrentItem());
		assertEquals(0, city.getCurrentItem());
		// Province 18 with city 1 is the pair that confirm must report.
		province.setCurrentItem(18);
		city.setCurrentItem(1);
		v.findViewById(R.id.confirmButton).performClick();
		assertEquals("广东省/深圳市", host.picked);
	}
}
