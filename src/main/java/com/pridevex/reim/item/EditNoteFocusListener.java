/*
 * On every focus change of the note field, moves the cursor to the end of its text. When the field
 * gains focus, it also logs one analytics event, chosen by whether the item is new.
 */
package com.pridevex.reim.item;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;

class EditNoteFocusListener implements View.OnFocusChangeListener
{
    final EditItemActivity activity;

    EditNoteFocusListener(EditItemActivity activity)
    {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean hasFocus)
    {
        EditText v = (EditText) view;
        Spannable spannable = v.getText();
        Selection.setSelection(spannable, spannable.length());
        // Losing focus logs nothing.
        if (hasFocus && activity.isNewItem)
            MobclickAgent.onEvent(activity, "UMENG_NEW_NOTE");
        if (hasFocus && !activity.isNewItem)
            MobclickAgent.onEvent(activity, "UMENG_EDIT_NOTE");
    }
}
