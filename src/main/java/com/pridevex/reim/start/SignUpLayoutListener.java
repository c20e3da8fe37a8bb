/*
 * Reacts to every layout pass of the sign-up screen once hasPendingRequest has been set by
 * focusing the username or password field. While the soft keyboard is shown, it lifts the next
 * button with a bottom margin and shows the activity cover. When the keyboard is gone, it drops
 * the margin and hides the cover. The prompt is hidden or shown on every such pass.
 */
package com.pridevex.reim.start;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

class SignUpLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final SignUpFragment fragment;

    SignUpLayoutListener(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout()
    {
        if (fragment.hasPendingRequest)
        {
            if (UiUtils.isKeyboardShown(fragment.passwordEditText.getRootView()))
            {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.nextButton.getLayoutParams();
                // The margin is computed only while it is zero, so it is set once each time the
                // keyboard appears. Moving focus between fields while the keyboard stays up keeps
                // the first value.
                if (params.bottomMargin == 0)
                {
                    // The margin is the keyboard height minus 122 dp, one input row and one small
                    // margin. For example, a 700 px keyboard with those terms at 366, 150 and 24
                    // px gives 160 px.
                    params.bottomMargin = UiUtils.getKeyboardHeight(fragment.passwordEditText.getRootView())
                            - UiUtils.dpToPixel(122.0) - UiUtils.getDimenPixelSize(R.dimen.start_input_layout_height)
                            - UiUtils.getDimenPixelSize(R.dimen.start_small_margin);
                    // With the username field focused, the button sits a small margin plus 40 dp
                    // higher than for the password field. With the code field focused, it sits one
                    // small margin higher.
                    if (fragment.usernameEditText.hasFocus())
                    {
                        params.bottomMargin += UiUtils.getDimenPixelSize(R.dimen.start_small_margin)
                                + UiUtils.dpToPixel(40.0);
                    }
                    else if (fragment.codeEditText.hasFocus())
                    {
                        params.bottomMargin += UiUtils.getDimenPixelSize(R.dimen.start_small_margin);
                    }
                    fragment.nextButton.setLayoutParams(params);
                    ((StartActivity) fragment.getActivity()).showCover();
                }
                fragment.hidePrompt();
            }
            else
            {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.nextButton.getLayoutParams();
                // Only a positive margin is reset, so the cover is hidden just once after the
                // keyboard closes, not on every later layout pass.
                if (params.bottomMargin > 0)
                {
                    params.bottomMargin = 0;
                    fragment.nextButton.setLayoutParams(params);
                    ((StartActivity) fragment.getActivity()).hideCover();
                }
                fragment.showPrompt();
            }
        }
    }
}
