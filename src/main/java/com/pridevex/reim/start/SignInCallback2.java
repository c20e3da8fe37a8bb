/*
 * Handles the sign-in reply for PasswordFragment. On success it stores the access token and the
 * entered account on the current user, saves it, then refreshes and syncs the fragment's data in
 * that order. On failure it clears the current user and posts the error display to the UI thread.
 */
package com.pridevex.reim.start;

import app.api.user.SignInResponse;
import app.http.ResponseCallback;

class SignInCallback2 implements ResponseCallback {

    final PasswordFragment fragment;
    final String account;

    SignInCallback2(PasswordFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onResult(Object result) {
        SignInResponse response = new SignInResponse(result);
        if (response.isSuccess()) {
            fragment.currentUser.setAccessToken(response.getAccessToken());
            fragment.currentUser.setUsername(account);
            fragment.currentUser.save();

            fragment.refreshData();
            fragment.syncData();
        }
        else {
            fragment.currentUser.clear();
            fragment.getActivity().runOnUiThread(new SignInErrorRunnable2(this, response));
        }
    }

}
