package classes.widget.dialogFragment;

import com.pridevex.reim.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import classes.utils.UiUtils;

/**
 * Offers export and delete, each one enabled or disabled by the arguments.
 */
public class ReportDialogFragment extends BaseDialogFragment {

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
        getDialog().getWindow().setWindowAnimations(2131231061);
        View root = inflater.inflate(2130903158, container);

        // A missing key reads as false, which disables that button.
        boolean exportEnabled = getArguments().getBoolean("exportEnabled");
        boolean deleteEnabled = getArguments().getBoolean("deleteEnabled");

        Button alertDialogExport = (Button) root.findViewById(R.id.alert_dialog_report_export_button);
        Button alertDialogDelete = (Button) root.findViewById(R.id.alert_dialog_report_delete_button);

        if (exportEnabled) {
            alertDialogExport.setEnabled(true);
            alertDialogExport.setBackgroundResource(2130837910);
            alertDialogExport.setTextColor(UiUtils.getColor(2131493025));
            alertDialogExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCallback().onExport();
                    dismiss();
                }
            });
        } else {
            // A disabled button gets no click listener, so onExport cannot fire from here.
            alertDialogExport.setEnabled(false);
            alertDialogExport.setBackgroundResource(2130837911);
            alertDialogExport.setTextColor(UiUtils.getMutedColor(2131492999));
        }

        if (deleteEnabled) {
            alertDialogDelete.setEnabled(true);
            alertDialogDelete.setBackgroundResource(2130837910);
            alertDialogDelete.setTextColor(UiUtils.getColor(2131493025));
            alertDialogDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCallback().onDelete();
                    dismiss();
                }
            });
        } else {
            // No listener here, so onDelete cannot fire while disabled.
            alertDialogDelete.setEnabled(false);
            alertDialogDelete.setBackgroundResource(2130837911);
            alertDialogDelete.setTextColor(UiUtils.getMutedColor(2131492999));
        }


        ((Button) root.findViewById(R.id.alert_dialog_report_back_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes the dialog, and neither callback fires.
                dismiss();
            }
        });

        return root;
    }

    // The host activity receives the result; otherwise the target fragment does
    final ReportDialogCallback getCallback() {
        ReportDialogCallback t;
        try {
            t = (ReportDialogCallback) getActivity();
        } catch (Exception e) {
            // This cast is outside the try. A target fragment that does not implement the
            // interface throws, and a missing one gives null.
            t = (ReportDialogCallback) getTargetFragment();
        }
        return t;
    }


}
