/*
 * Button handler for an AlertDialog that dismisses the dialog and then opens TrialActivity from
 * the stored activity, so the dialog is closed before the new screen starts.
 */
package classes.widget.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import classes.utils.ToastUtils;

import com.pridevex.reim.me.TrialActivity;

final class TrialDialog$1
  implements View.OnClickListener
{
  final AlertDialog dialog;
  final Activity activity;

  TrialDialog$1(AlertDialog dialog, Activity activity)
  {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
    ToastUtils.startActivity(this.activity, TrialActivity.class);
  }
}
