/*
 * Shows a dialog with export, delete and back buttons; the two flags passed to newInstance decide
 * whether export and delete can be used. An enabled button gets the normal background, dark text
 * and a listener that calls getCallback's onExport or onDelete and then dismisses. A disabled
 * button gets the pressed background, muted text and no listener. Back only dismisses, so the
 * callback hears nothing from it.
 */
package classes.widget.dialogFragment;

import com.pridevex.reim.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import classes.utils.UiUtils;

public class ReportDialogFragment extends BaseDialogFragment {

    /**
     * Both flags go into the arguments, where onCreateView reads them back.
     */
    public static ReportDialogFragment newInstance(boolean exportEnabled, boolean deleteEnabled) {
        ReportDialogFragment f = new ReportDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("exportEnabled", exportEnabled);
        args.putBoolean("deleteEnabled", deleteEnabled);
        f.setArguments(args);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);
        View root = inflater.inflate(R.layout.dialog_report, container);

        // A missing flag reads as false, which leaves its button disabled.
        boolean exportEnabled = getArguments().getBoolean("exportEnabled");
        boolean deleteEnabled = getArguments().getBoolean("deleteEnabled");

        Button alertDialogExport = (Button) root.findViewById(R.id.alert_dialog_report_export_button);
        Button alertDialogDelete = (Button) root.findViewById(R.id.alert_dialog_report_delete_button);

        if (exportEnabled) {
            alertDialogExport.setEnabled(true);
            alertDialogExport.setBackgroundResource(R.drawable.window_button_drawable);
            alertDialogExport.setTextColor(UiUtils.getColor(R.color.button_text_dark_color));
            alertDialogExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCallback().onExport();
                    dismiss();
                }
            });
        } else {
            // setEnabled(false) blocks taps, and the pressed background and muted text mark the
            // button as unavailable.
            alertDialogExport.setEnabled(false);
            alertDialogExport.setBackgroundResource(R.drawable.window_button_pressed);
            alertDialogExport.setTextColor(UiUtils.getMutedColor(R.color.text_light_button));
        }

        // Same treatment as export, but the listener calls onDelete.
        if (deleteEnabled) {
            alertDialogDelete.setEnabled(true);
            alertDialogDelete.setBackgroundResource(R.drawable.window_button_drawable);
            alertDialogDelete.setTextColor(UiUtils.getColor(R.color.button_text_dark_color));
            alertDialogDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCallback().onDelete();
                    dismiss();
                }
            });
        } else {
            alertDialogDelete.setEnabled(false);
            alertDialogDelete.setBackgroundResource(R.drawable.window_button_pressed);
            alertDialogDelete.setTextColor(UiUtils.getMutedColor(R.color.text_light_button));
        }


        ((Button) root.findViewById(R.id.alert_dialog_report_back_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return root;
    }

    // The host activity receives the result; otherwise the target fragment does
    final ReportDialogCallback getCallback() {
        // Tries the activity first; a ClassCastException there falls back to the target fragment.
        // A null activity casts to null with no fallback.
        ReportDialogCallback t;
        try {
            t = (ReportDialogCallback) getActivity();
        } catch (Exception e) {
            t = (ReportDialogCallback) getTargetFragment();
        }
        return t;
    }


}
