package com.pridevex.reim.start;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/**
 * Reacts to global layout passes on the verify screen once codeFocused is set. With the keyboard
 * up, it raises the sign-in button with a bottom margin, shows the start activity's cover and
 * calls hideViews. Once the keyboard closes, it zeroes the margin, hides the cover and calls
 * showViews.
 */
class VerifyKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final VerifyFragment fragment;

    VerifyKeyboardLayoutListener(VerifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout()
    {
        if (fragment.codeFocused)
        {
            // keyboard shown: lift the button above it
            if (UiUtils.isKeyboardShown(fragment.codeEditText.getRootView()))
            {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.signInButton.getLayoutParams();
                // A zero margin means not yet raised, so later layout passes with the keyboard
                // still open change nothing.
                if (params.bottomMargin == 0)
                {
                    // Same sum as on the username screen: a 900 px keyboard less 300, 40 and 120
                    // px gives a 440 px margin.
                    params.bottomMargin = UiUtils.getKeyboardHeight(fragment.codeEditText.getRootView()) - UiUtils.dpToPixel(122.0) - UiUtils.getDimenPixelSize
                            (R.dimen.form_medium_margin) - UiUtils.getDimenPixelSize(R.dimen.button_medium_height);
                    fragment.signInButton.setLayoutParams(params);

                    ((StartActivity) fragment.getActivity()).showCover();
                    fragment.hideViews();
                }
            }
            else
            {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.signInButton.getLayoutParams();

                // A positive margin marks a raised button, so the views are restored once per
                // keyboard close.
                if (params.bottomMargin > 0)
                {
                    params.bottomMargin = 0;
                    fragment.signInButton.setLayoutParams(params);

                    ((StartActivity) fragment.getActivity()).hideCover();
                    fragment.showViews();
                }
            }
        }
    }
}
