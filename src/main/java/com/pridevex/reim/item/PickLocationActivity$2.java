/*
 * Click listener that hides the keyboard and opens InputLocationActivity for a result under
 * request code 3, the code PickLocationActivity.onActivityResult handles.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

class PickLocationActivity$2 implements View.OnClickListener
{
  final PickLocationActivity activity;

  PickLocationActivity$2(PickLocationActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.hideKeyboard();
    Intent intent = new Intent(activity, InputLocationActivity.class);
    UiUtils.goForwardForResult(activity, intent, 3);
  }
}
