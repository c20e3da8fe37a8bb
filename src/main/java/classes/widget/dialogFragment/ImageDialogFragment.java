/*
 * Builds a title-less, animated dialog from dialog_image with camera, gallery and cancel buttons.
 * Each button is bound to a click handler, ImageDialogFragment$1 to $3, that holds this fragment.
 * getListener resolves the ImageDialogListener when it is called, trying the host activity first
 * and the target fragment second.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import com.pridevex.reim.R;

public class ImageDialogFragment extends BaseDialogFragment
{
  public static ImageDialogFragment newInstance()
  {
    return new ImageDialogFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Must come before the view is attached to the dialog, because window features cannot be
    // requested once content exists.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);
    View view = inflater.inflate(R.layout.dialog_image, container);
    ((Button)view.findViewById(R.id.cameraButton)).setOnClickListener(new ImageDialogFragment$1(this));
    ((Button)view.findViewById(R.id.galleryButton)).setOnClickListener(new ImageDialogFragment$2(this));
    ((Button)view.findViewById(R.id.cancelButton)).setOnClickListener(new ImageDialogFragment$3(this));
    return view;
  }

  /**
   * If getActivity() is null, null is returned and the target fragment is not tried. A
   * non-listener target fragment makes the cast throw out of this method.
   */
  final ImageDialogListener getListener()
  {
    ImageDialogListener listener;
    try
    {
      listener = (ImageDialogListener)getActivity();
    }
    catch (Exception e)
    {
      // the host activity is not a listener, so the target fragment is used
      listener = (ImageDialogListener)getTargetFragment();
    }
    return listener;
  }
}
