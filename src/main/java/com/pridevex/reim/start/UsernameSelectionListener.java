/*
 * Moves the autocomplete highlight when the caret moves in the username field. A caret before the
 * suggested tail drops the tail, and any other caret position highlights from the caret to the end
 * and stores that as lastUsername. The reformatting flag makes the call that follows the
 * listener's own edits skip the work and only clear the flag.
 */
package com.pridevex.reim.start;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import classes.widget.SelectionChangeListener;

class UsernameSelectionListener implements SelectionChangeListener
{
    final UsernameFragment fragment;

    UsernameSelectionListener(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd)
    {
        if (!fragment.reformatting)
        {
            // The text watcher is detached around setText so that these edits don't autocomplete.
            fragment.usernameEditText.removeTextChangedListener(fragment.usernameWatcher);
            int start = fragment.usernameEditText.getText().toString().lastIndexOf(fragment.lastUsername);

            // Example: the text alice with the suggestion ce gives start 3, so caret 1 leaves ali,
            // while caret 4 highlights e.
            if (selectionStart < start)
            {
                fragment.reformatting = true;

                String newUsername = fragment.usernameEditText.getText().toString().substring(0, start);
                fragment.usernameEditText.setText(newUsername);
                fragment.lastUsername = "";
            }
            else
            {
                fragment.reformatting = true;

                SpannableString spannableString = new SpannableString(fragment.usernameEditText.getText().toString());
                spannableString.setSpan(new BackgroundColorSpan(Color.rgb(255, 225, 103)), selectionStart,
                                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fragment.usernameEditText.setText(spannableString);
                fragment.lastUsername = spannableString.toString().substring(selectionStart, spannableString.length());
            }

            fragment.reformatting = true;
            fragment.usernameEditText.setSelection(selectionStart);
            fragment.usernameEditText.addTextChangedListener(fragment.usernameWatcher);
        }
        else
        {
            fragment.reformatting = false;
        }
    }
}
