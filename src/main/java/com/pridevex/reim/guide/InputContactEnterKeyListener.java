/*
 * Key listener for the contact input box: when Enter is released, it rewrites the field with a
 * newline appended.
 */
package com.pridevex.reim.guide;

import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.View;

class InputContactEnterKeyListener implements View.OnKeyListener
{
    final InputContactActivity activity;

    InputContactEnterKeyListener(InputContactActivity _activity)
    {
        activity = _activity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Only key releases are handled, so one Enter press adds a single newline instead of one
        // for the down event and one for the up event.
        if (event.getAction() != KeyEvent.ACTION_UP)
            return false;
        if (keyCode == KeyEvent.KEYCODE_ENTER)
        {
            String input = activity.contactEditText.getText().toString();
            // setText replaces the whole field, so the text is rebuilt with the newline at the
            // end.
            input += "\n";

            activity.contactEditText.setText(input);
            // keep the cursor at the end of the text
            Spannable spanText = activity.contactEditText.getText();
            Selection.setSelection(spanText, spanText.length());
        }
        // Returning false leaves the event unconsumed, so the view's default key handling still
        // runs.
        return false;
    }
}
