/*
 * Autocompletes the username field from usernameHistory. beforeTextChanged saves the old text, and
 * when an edit makes the text longer, onTextChanged works out the typed prefix and replaces the
 * text with the first history entry that starts with it. The rest of that entry is highlighted and
 * remembered in lastUsername. prefillDone marks the watcher's own setText so the nested call only
 * clears it, while reformatting hands caret moves to UsernameSelectionListener.
 */
package com.pridevex.reim.start;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;

import classes.utils.ValidationUtils;

class UsernameAutoCompleteWatcher implements TextWatcher
{
    final UsernameFragment fragment;

    UsernameAutoCompleteWatcher(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Only edits that make the text longer autocomplete; shorter or equal edits fall to the
        // branches below.
        if (!fragment.prefillDone && fragment.savedUsername.length() < s.length())
        {
            // Detached so that the setText and setSelection below don't reach the selection
            // listener.
            fragment.usernameEditText.removeOnSelectionChangedListener();
            String changed = ValidationUtils.getDiffString(fragment.savedUsername, s.toString());
            String prefix;

            // If the diff still ends with the suggested tail, the prefix is everything before that
            // tail.
            if (!fragment.lastUsername.isEmpty() && changed.endsWith(fragment.lastUsername))
            {
                start = s.length() - fragment.lastUsername.length();
                prefix = s.toString().substring(0, start);
            }
            else if (changed.equals(fragment.savedUsername))
            {
                prefix = s.toString().substring(0, fragment.usernameEditText.getSelectionStart());
            }
            else if (changed.isEmpty() && fragment.lastUsername.isEmpty())
            {
                prefix = s.toString();
            }
            else if (!fragment.lastUsername.isEmpty())
            {
                // Otherwise the prefix ends where the last copy of the suggestion begins, or is
                // the whole text when no copy is left.
                start = s.toString().lastIndexOf(fragment.lastUsername);
                prefix = start < 0 ? s.toString() : s.toString().substring(0, start);
            }
            else
            {
                prefix = s.toString();
            }

            boolean found = false;

            // complete the typed prefix with the first matching history entry and highlight the suggested rest
            for (String username : fragment.usernameHistory)
            {
                // The first match wins: prefix ali and entry alice give the text alice with ce
                // highlighted, the caret at 3 and lastUsername ce.
                if (!prefix.isEmpty() && username.startsWith(prefix))
                {
                    // Set before setText, so the nested onTextChanged takes the last branch and
                    // resets the flag.
                    fragment.prefillDone = true;

                    SpannableString spannableString = new SpannableString(username);

                    if (username.length() > prefix.length())
                    {
                        spannableString.setSpan(new BackgroundColorSpan(Color.rgb(255, 225, 103)), prefix.length(),
                                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fragment.lastUsername = spannableString.toString().substring(prefix.length());
                    }
                    else
                    {
                        fragment.lastUsername = "";
                    }

                    fragment.usernameEditText.setText(spannableString);
                    fragment.usernameEditText.setSelection(prefix.length());

                    found = true;
                    break;
                }
            }

            if (!found)
            {
                // No match while a suggestion was shown: if the caret is inside the text,
                // everything from the caret on is cut.
                if (!prefix.isEmpty() && !fragment.lastUsername.isEmpty())
                {
                    int selectionStart = fragment.usernameEditText.getSelectionStart();
                    if (selectionStart > 0 && selectionStart <= fragment.usernameEditText.getText().length() - 1)
                    {
                        fragment.prefillDone = true;
                        fragment.usernameEditText.setText(s.toString().substring(0, selectionStart));
                        fragment.usernameEditText.setSelection(selectionStart);
                    }
                }
                else if (prefix.isEmpty())
                {
                    // An empty prefix empties the field.
                    fragment.prefillDone = true;
                    fragment.usernameEditText.getText().clear();
                }

                fragment.lastUsername = "";
            }

            // The selection listener's next call then only clears this flag instead of moving the
            // highlight.
            fragment.reformatting = true;
            fragment.usernameEditText.setOnSelectionChangedListener(fragment.selectionListener);
        }
        else if (!fragment.prefillDone)
        {
            // Shorter or equal-length edits forget the suggestion.
            fragment.lastUsername = "";
        }
        else if (fragment.prefillDone)
        {
            fragment.prefillDone = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        fragment.savedUsername = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
