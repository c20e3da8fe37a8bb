/*
 * UI-thread step for a company-name check that flags the name as taken only when the reply says it
 * exists.
 */
package com.pridevex.reim.start;

import app.api.user.SignUpResponse;

class CompanyCheckRunnable implements Runnable
{
    final CompleteInfoCallback callback;
    final SignUpResponse response;

    CompanyCheckRunnable(CompleteInfoCallback callback, SignUpResponse response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        // The name must still match the field, so a reply for a name the user has since edited is
        // dropped.
        if (callback.fragment.companyEditText.getText().toString().equals(callback.companyName) && response.isExisted())
        {
            callback.fragment.signUpButton.setProgress(0);
            callback.fragment.showError();
        }
    }
}
