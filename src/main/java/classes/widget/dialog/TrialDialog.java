package classes.widget.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pridevex.reim.R;

/**
 * Tells the user about the company's version; its button opens the trial notice.
 */
public class TrialDialog
{
    public static void show(Activity activity)
    {
        View view = View.inflate(activity, R.layout.dialog_trial, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.detailButton).setOnClickListener(new TrialDialog$1(dialog, activity));
        dialog.show();
    }
}
