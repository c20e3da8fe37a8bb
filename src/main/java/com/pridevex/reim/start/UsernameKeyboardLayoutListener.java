/*
 * Reacts to global layout passes on the username screen once layoutChanged is set. When the
 * keyboard appears it raises the next button with a bottom margin, shows the start activity's
 * cover and hides the logo. When the keyboard goes away it resets the margin, hides the cover,
 * shows the logo and calls reformatUsername.
 */
package com.pridevex.reim.start;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

class UsernameKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final UsernameFragment fragment;

    UsernameKeyboardLayoutListener(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout()
    {
        if (fragment.layoutChanged)
        {
            // keyboard shown: lift the button above it
            if (UiUtils.isKeyboardShown(fragment.usernameEditText.getRootView()))
            {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.nextButton.getLayoutParams();
                // A margin of 0 means the button is not raised yet, so repeated layout passes
                // don't redo the work.
                if (params.bottomMargin == 0)
                {
                    // Keyboard height minus 122 dp, the form margin and the button height: an 800
                    // px keyboard with 300, 40 and 120 px subtracted leaves 340 px.
                    params.bottomMargin = UiUtils.getKeyboardHeight(fragment.usernameEditText.getRootView()) - UiUtils.dpToPixel(122.0) - UiUtils.getDimenPixelSize
                            (R.dimen.form_medium_margin) - UiUtils.getDimenPixelSize(R.dimen.button_medium_height);
                    fragment.nextButton.setLayoutParams(params);

                    ((StartActivity) fragment.getActivity()).showCover();
                    fragment.hideLogo();
                }
            }
            else
            {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.nextButton.getLayoutParams();
                // A positive margin means the button was raised, so the restore runs once per
                // keyboard close.
                if (params.bottomMargin > 0)
                {
                    params.bottomMargin = 0;
                    fragment.nextButton.setLayoutParams(params);

                    ((StartActivity) fragment.getActivity()).hideCover();
                    fragment.showLogo();
                    fragment.reformatUsername();
                }
            }
        }
    }
}
