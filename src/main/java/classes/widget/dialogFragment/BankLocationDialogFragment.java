/*
 * Packs the current bank province and city into the fragment arguments and turns the parent
 * picker's Region choice into a BankLocation for the listener. Only the province's name is copied
 * into the new BankLocation.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;

import classes.model.BankLocation;
import classes.model.Region;

/**
 * The province and city picker for a bank card; the choice goes to the activity's (else the target
 * fragment's) LocationSelectListener.
 */
public class BankLocationDialogFragment extends LocationDialogFragment {
  public static BankLocationDialogFragment newInstance(BankLocation province, String city) {
    BankLocationDialogFragment fragment = new BankLocationDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable("province", province);
    args.putString("city", city);
    fragment.setArguments(args);
    return fragment;
  }

  @Override LocationCallback getCallback() {
    // The listener is looked up when getCallback runs, and the activity takes precedence when both
    // implement the interface.
    final LocationSelectListener listener = getActivity() instanceof LocationSelectListener
        ? (LocationSelectListener) getActivity() : (LocationSelectListener) getTargetFragment();
    return new LocationCallback() {
      @Override public void onLocationSelected(Region province, String city) {
        BankLocation location = new BankLocation();
        location.setName(province.getName());
        listener.onLocationSelected(location, city);
      }
    };
  }
}
