/*
 * Click listener for the done button that collects the tags whose checkedStates entry is true, in
 * list order, and returns them to the previous screen as the "tags" extra through
 * ActivityNavigator.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;

import classes.model.Tag;
import classes.utils.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PickTagActivity$2 implements View.OnClickListener
{
    final PickTagActivity activity;

    PickTagActivity$2(PickTagActivity pickTagActivity)
    {
        super();
        activity = pickTagActivity;
    }

    public void onClick(View v)
    {
        List<Tag> checkedTags = new ArrayList<Tag>();
        // The loop is bounded by tags.size() and indexes checkedStates with the same i, so the two
        // are read as parallel arrays.
        for (int i = 0; i < activity.tags.size(); i++) 
        {
            if (activity.checkedStates[i])
            {
                checkedTags.add(activity.tags.get(i));
            }
        }
        Intent intent = new Intent();
        // ArrayList is Serializable, so the cast holds, and selecting nothing still sends an empty
        // list.
        intent.putExtra("tags", (Serializable)checkedTags);
        ActivityNavigator.goBackWithIntent(activity, intent);
    }
}
