/*
 * Click listener that returns the checked options: it collects the key of every option whose
 * checkedStates entry is true, in the option array's ascending key order, and sends them as
 * "chosens" with attributionID, the same result PickOptionActivity's OK button builds.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import classes.utils.UiUtils;

class PickOptionActivity$2
        implements View.OnClickListener
{
    final PickOptionActivity activity;

    PickOptionActivity$2(PickOptionActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        ArrayList chosens = new ArrayList();
        for (int i = 0; i < this.activity.options.size(); i++) {
            if (this.activity.checkedStates[i]) {
                chosens.add(Integer.valueOf(this.activity.options.keyAt(i)));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("attributionID", this.activity.attributionId);
        intent.putExtra("chosens", chosens);
        UiUtils.goBackWithResult(this.activity, intent);
    }
}
