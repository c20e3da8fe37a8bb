/*
 * Handles the reply to a company-name check on the complete-info screen. With checkCompany set,
 * the check gates sign-up: a taken name shows an error, a free name calls requestSignUp with the
 * four form fields, and a failed reply toasts the server message. Without it, the reply only feeds
 * the duplicate-name warning in CompanyCheckRunnable.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.user.SignUpResponse;

class CompleteInfoCallback implements ResponseCallback
{
    final CompleteInfoFragment fragment;
    /**
     * True when this check is the step before sign-up; false when the warning is its only effect.
     */
    final boolean checkCompany;
    /**
     * Name sent with the request, compared later against the field's current text.
     */
    final String companyName;

    CompleteInfoCallback(CompleteInfoFragment fragment, boolean checkCompany, String companyName)
    {
        this.fragment = fragment;
        this.checkCompany = checkCompany;
        this.companyName = companyName;
    }

    @Override
    public void onResult(Object result)
    {
        final SignUpResponse response = new SignUpResponse(result);
        if (response.isSuccess())
        {
            if (checkCompany)
            {
                if (response.isExisted())
                {
                    // isAdded guards getActivity, which returns null once the fragment is
                    // detached.
                    if (fragment.isAdded())
                    {
                        fragment.getActivity().runOnUiThread(new SignUpErrorRunnable(this));
                    }
                }
                else
                {
                    // Form values are read when the reply arrives, not when the check was sent.
                    final String name = fragment.companyEditText.getText().toString();
                    final String UserName = fragment.nameEditText.getText().toString();
                    final String position = fragment.positionEditText.getText().toString();
                    final String phone = fragment.contactEditText.getText().toString();
                    fragment.requestSignUp(name, UserName, position, phone);
                }
            }
            else if (fragment.isAdded())
            {
                fragment.getActivity().runOnUiThread(new CompanyCheckRunnable(this, response));
            }
        }
        else if (checkCompany && fragment.isAdded())
        {
            fragment.getActivity().runOnUiThread(new SignUpErrorDialogRunnable(this, response));
        }
    }
}
