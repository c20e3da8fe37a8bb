/*
 * Keeps the amount field in a tidy decimal form as the user types, then refreshes the activity's
 * dependent displays after each edit. onTextChanged rewrites the text in place through the
 * activity's amountEditText. afterTextChanged parses the result and drives the warning icon, the
 * calculation, the summary and any questions of type 104 that have a view.
 */
package com.pridevex.reim.item;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import classes.model.Question;

class AmountTextWatcher implements TextWatcher
{
    final EditItemActivity activity;

    AmountTextWatcher(EditItemActivity activity)
    {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (s.toString().contains("."))
        {
            // More than two digits after the dot are cut, e.g. "1.234" becomes "1.23", and the
            // cursor moves to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2)
            {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.amountEditText.setText(s);
                activity.amountEditText.setSelection(s.length());
            }
        }
        // A lone dot becomes "0.", with the cursor placed after the dot at index 2.
        if (s.toString().trim().equals("."))
        {
            s = "0" + s;
            activity.amountEditText.setText(s);
            activity.amountEditText.setSelection(2);
        }

        // A leading zero not followed by a dot is dropped, keeping the rest of the text, e.g.
        // "05" becomes "5". "0.5" is left alone.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1)
        {
            if (!s.toString().substring(1, 2).equals("."))
            {
                activity.amountEditText.setText(s.subSequence(1, s.length()));
                activity.amountEditText.setSelection(1);
            }
        }
    }

    public void afterTextChanged(Editable s)
    {
        double amount;
        try
        {
            amount = Double.valueOf(s.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Text that does not parse, including an empty field, counts as an amount of zero.
            amount = 0;
        }
        // The warning icon shows only for a zero amount when fromType is 2.
        int visibility = amount == 0 && activity.fromType == 2 ? View.VISIBLE : View.GONE;
        activity.amountWarningImageView.setVisibility(visibility);

        EditItemActivity.refreshCalculation(activity, false, true);
        EditItemActivity.refreshSummary(activity, false, true);
        for (Question q : activity.questionList)
        {
            if (q.getType() == 104 && q.getView() != null)
                EditItemActivity.refreshQuestion(activity, q.getView(), false, true);
        }
    }
}
