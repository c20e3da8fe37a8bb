/*
 * Click listener for the current-city choice: when currentCity equals the not-available text,
 * which loadIntentData uses when no city was given, it just closes the picker; otherwise it hides
 * the keyboard and returns currentCity under the "location" extra.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class PickLocationActivity$4 implements View.OnClickListener
{
  final PickLocationActivity activity;

  PickLocationActivity$4(PickLocationActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (this.activity.currentCity.equals(UiUtils.getString(R.string.not_available)))
    {
      this.activity.cancel();
    }
    else
    {
      this.activity.hideKeyboard();
      Intent intent = new Intent();
      intent.putExtra("location", this.activity.currentCity);
      UiUtils.goBackWithResult(this.activity, intent);
    }
  }
}
