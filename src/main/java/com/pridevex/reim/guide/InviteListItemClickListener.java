/*
 * Click handler for the invite list, whose rows fall into three bands. Position 0 opens the
 * manual-input screen, positions 1 to inputList.size() toggle a typed-in number, and later
 * positions toggle a phone contact. Each toggle edits inputChosenList or contactChosenList and
 * pushes the new selection to the adapter before redrawing.
 */
package com.pridevex.reim.guide;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.User;
import classes.utils.UiUtils;

class InviteListItemClickListener implements AdapterView.OnItemClickListener
{
    final InviteListActivity activity;

    InviteListItemClickListener(InviteListActivity _activity)
    {
        activity = _activity;
    }

    public void onItemClick(AdapterView<?> parent,
            View view,
            int position,
            long id)
    {
        if (position == 0)
        {
            // Joins the chosen typed numbers in inputList order with ", " and then drops the last
            // two characters; for example, chosen "a" and "b" give "a, b", and no choice gives "".
            String inviteList = "";
            for (String mobile : activity.inputList)
                if (activity.inputChosenList.contains(mobile))
                    inviteList += mobile + ", ";
            if (!inviteList.isEmpty())
                inviteList = inviteList.substring(0, inviteList.length() - 2);

            Intent intent = new Intent(activity, InputContactActivity.class);
            intent.putExtra("inviteList", inviteList);
            intent.putExtra("fromGuide", true);
            // Request code 2 identifies this result when the input screen returns.
            UiUtils.startActivityForResult(activity, intent, 2);
        }
        else if (position > 0
                && position < 1 + activity.inputList.size())
        {
            // Row 1 maps to inputList index 0, because row 0 is the manual-input entry.
            String mobile = activity.inputList.get(position - 1);
            if (activity.inputChosenList.contains(mobile))
                activity.inputChosenList.remove(mobile);
            else
                activity.inputChosenList.add(mobile);

            activity.adapter.setSelectedContacts(activity.inputChosenList);
            activity.adapter.notifyDataSetChanged();
        }
        else if (position > activity.inputList.size() + 1)
        {
            // Position inputList.size() + 1 is never handled: with three typed numbers, rows 1 to
            // 3 toggle numbers, row 4 is ignored and rows from 5 on are checked here. Rows for
            // which the adapter's isContactPosition is false are also ignored.
            if (!activity.contactList.isEmpty()
                    && activity.adapter.isContactPosition(position))
            {
                User user = activity.adapter.getContact(position);
                // A result of -1 means the contact is not chosen yet, so the click adds it; any
                // other index removes that entry.
                int index = User.indexOf(activity.contactChosenList,
                        user);
                if (index > -1)
                    activity.contactChosenList.remove(index);
                else
                    activity.contactChosenList.add(user);

                activity.adapter.setInvitedContacts(activity.contactChosenList);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
