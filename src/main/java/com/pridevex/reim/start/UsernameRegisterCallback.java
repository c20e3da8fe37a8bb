package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.CheckUserResponse;

/**
 * Carries the sign-in service's credentials and the isWeChat flag so the UI step can re-request the code or open the
 * complete-info page. Both results are handled on the UI thread.
 */
class UsernameRegisterCallback implements ResponseCallback
{
    final UsernameFragment fragment;
    final boolean isWeChat;
    final String token;
    final String openId;
    final String unionId;

    UsernameRegisterCallback(UsernameFragment fragment, boolean isWeChat,
                             String token, String openId, String unionId)
    {
        this.fragment = fragment;
        this.isWeChat = isWeChat;
        this.token = token;
        this.openId = openId;
        this.unionId = unionId;
    }

    @Override
    public void onResult(Object object)
    {
        CheckUserResponse registrationResponse = new CheckUserResponse(object);
        if (registrationResponse.isSuccess())
        {
            fragment.getActivity().runOnUiThread(new UsernameRegisterSuccessRunnable(this, registrationResponse));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new UsernameRegisterFailRunnable(this, registrationResponse));
        }
    }
}
