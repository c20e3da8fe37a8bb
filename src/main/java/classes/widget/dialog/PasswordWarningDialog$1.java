/*
 * Dialog button listener that ignores which button was pressed and opens ChangePasswordActivity
 * from the stored activity through ToastUtils.startActivity, without dismissing the dialog itself.
 */
package classes.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import classes.utils.ToastUtils;

import com.pridevex.reim.me.ChangePasswordActivity;

public final class PasswordWarningDialog$1
  implements DialogInterface.OnClickListener
{
  final Activity activity;

  public PasswordWarningDialog$1(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    ToastUtils.startActivity(this.activity, ChangePasswordActivity.class);
  }
}
