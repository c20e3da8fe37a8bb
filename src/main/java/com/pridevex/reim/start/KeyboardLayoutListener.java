/*
 * On each global layout pass after the fragment is marked submitted, raises the sign-up button
 * above the soft keyboard, shows the cover and hides the header while the keyboard is up, then
 * restores them when it goes. The button's bottom margin doubles as state: the original 118dp
 * value means the button has not been raised yet.
 */
package com.pridevex.reim.start;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CompleteInfoFragment fragment;

    KeyboardLayoutListener(CompleteInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.submitted) {
            int originalMargin = UiUtils.dpToPx(118);
            if (UiUtils.isKeyboardShown(fragment.contactEditText.getRootView())) {
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) fragment.signUpButton.getLayoutParams();
                // The margin is only recalculated while it still equals the original value, so
                // repeated layout passes during one keyboard appearance do not stack the offsets.
                if (buttonParams.bottomMargin == originalMargin) {
                    // New margin = 118dp + screen height - 122dp - button height - edit text
                    // height; for example, at 1px per dp with a 640 screen, 48 button and 40 edit
                    // text: 118 + 640 - 122 - 48 - 40 = 548.
                    buttonParams.bottomMargin = UiUtils.getScreenHeight(fragment.contactEditText.getRootView());
                    buttonParams.bottomMargin = buttonParams.bottomMargin - UiUtils.dpToPx(122);
                    buttonParams.bottomMargin = buttonParams.bottomMargin - UiUtils.getDimenPx(R.dimen.button_height);
                    buttonParams.bottomMargin = buttonParams.bottomMargin - UiUtils.getDimenPx(R.dimen.edit_text_height);
                    buttonParams.bottomMargin = originalMargin + buttonParams.bottomMargin;

                    // Extra lift depends on the focused field: company adds the edit text height
                    // plus 56dp, name the height plus 42dp, position the height alone, and any
                    // other focus adds nothing.
                    if (fragment.companyEditText.hasFocus()) {
                        buttonParams.bottomMargin += UiUtils.getDimenPx(R.dimen.edit_text_height);
                        buttonParams.bottomMargin += UiUtils.dpToPx(56);
                    }
                    else if (fragment.nameEditText.hasFocus()) {
                        buttonParams.bottomMargin += UiUtils.getDimenPx(R.dimen.edit_text_height);
                        buttonParams.bottomMargin += UiUtils.dpToPx(42);
                    }
                    else if (fragment.positionEditText.hasFocus()) {
                        buttonParams.bottomMargin += UiUtils.getDimenPx(R.dimen.edit_text_height);
                    }

                    fragment.signUpButton.setLayoutParams(buttonParams);
                    ((StartActivity) fragment.getActivity()).showCover();
                }

                fragment.hideHeader();
            }
            else {
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) fragment.signUpButton.getLayoutParams();
                // Any raised margin is reset and the cover hidden, but the header is shown on
                // every keyboard-hidden pass.
                if (buttonParams.bottomMargin > originalMargin) {
                    buttonParams.bottomMargin = originalMargin;
                    fragment.signUpButton.setLayoutParams(buttonParams);

                    ((StartActivity) fragment.getActivity()).hideCover();
                }

                fragment.showHeader();
            }
        }
    }

}
