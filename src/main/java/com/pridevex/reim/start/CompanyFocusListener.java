/*
 * Reacts to focus changes on the company field of CompleteInfoFragment. Gaining focus sets the
 * fragment's submitted flag, which KeyboardLayoutListener checks before it moves anything. Losing
 * focus with non-empty text ends any running error show or hide animation, hides the error row if
 * it is visible and passes the text to checkContact.
 */
package com.pridevex.reim.start;

import android.view.View;

class CompanyFocusListener implements View.OnFocusChangeListener {

    final CompleteInfoFragment fragment;

    CompanyFocusListener(CompleteInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.submitted = true;
        }
        else if (!fragment.companyEditText.getText().toString().isEmpty()) {
            if (fragment.errorShowAnimator != null && fragment.errorShowAnimator.isRunning()) {
                fragment.errorShowAnimator.end();
            }
            if (fragment.errorHideAnimator != null && fragment.errorHideAnimator.isRunning()) {
                fragment.errorHideAnimator.end();
            }
            if (fragment.errorLayout.getVisibility() == View.VISIBLE) {
                fragment.errorLayout.setVisibility(View.INVISIBLE);
            }
            fragment.checkContact(fragment.companyEditText.getText().toString(), false);
        }
    }

}
