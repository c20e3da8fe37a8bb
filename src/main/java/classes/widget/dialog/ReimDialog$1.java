/*
 * Dismisses the CustomDialog first, then passes the clicked view to the config's positive listener
 * if one is set; with no listener the click only closes the dialog.
 */
package classes.widget.dialog;

import android.view.View;

public class ReimDialog$1
  implements View.OnClickListener
{
  final CustomDialog dialog;
  final DialogConfig config;

  public ReimDialog$1(CustomDialog dialog, DialogConfig config)
  {
    this.dialog = dialog;
    this.config = config;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
    if (this.config.getPositiveListener() != null)
      this.config.getPositiveListener().onClick(view);
  }
}
