/*
 * Handles the reply to code verification. Success logs the UMENG_LOGIN event through
 * MobclickAgent, then stores the token and username with user ID -1 as a username login and saves
 * the preferences. It then posts the success prompt and calls requestSignUp and requestUserInfo.
 * Failure posts the error toast.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.user.SignInResponse2;
import com.umeng.analytics.MobclickAgent;

class VerifyLoginCallback implements ResponseCallback
{
    final VerifyFragment fragment;

    VerifyLoginCallback(VerifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result)
    {
        final SignInResponse2 response = new SignInResponse2(result);
        if (response.isSuccess())
        {
            MobclickAgent.onEvent(fragment.getActivity(), "UMENG_LOGIN");

            fragment.manager.setServerToken(response.getServerToken());
            fragment.manager.setUsername(fragment.username);
            fragment.manager.setCurrentUserID(-1);
            fragment.manager.setUsernameLogin(true);
            // The preferences are saved before either follow-up request starts.
            fragment.manager.saveAppPreference();

            fragment.getActivity().runOnUiThread(new SignInSuccessRunnable(this));
            fragment.requestSignUp();
            fragment.requestUserInfo();
        }
        else
        {
            fragment.getActivity().runOnUiThread(new VerifyCodeErrorRunnable(this, response));
        }
    }
}
