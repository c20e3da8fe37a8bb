/*
 * Click listener that returns one fixed location string to the caller under the "location" extra.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

class PickLocationActivity$5 implements View.OnClickListener
{
  final PickLocationActivity activity;
  /**
   * Set once in the constructor, so each instance always returns the same location.
   */
  final String location;

  PickLocationActivity$5(PickLocationActivity activity, String location)
  {
    this.activity = activity;
    this.location = location;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent();
    intent.putExtra("location", this.location);
    UiUtils.goBackWithResult(this.activity, intent);
  }
}
