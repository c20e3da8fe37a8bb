package com.pridevex.reim.start;

import classes.utils.CredentialCallback;
import classes.utils.NetworkUtils;

class UsernameCheckCallback implements CredentialCallback
{
    final UsernameFragment fragment;
    final boolean isWeChat;

    UsernameCheckCallback(UsernameFragment fragment, boolean isWeChat)
    {
        this.fragment = fragment;
        this.isWeChat = isWeChat;
    }

    @Override
    public void onReceived(final String token, final String openId, final String unionId)
    {
        // Offline means no request is sent, only a toast on the UI thread. The isWeChat flag passes
        // through to requestLogin unchanged.
        if (NetworkUtils.isNetConnected())
        {
            fragment.requestLogin(token, openId, unionId, isWeChat);
        }
        else
        {
            fragment.getActivity().runOnUiThread(new UsernameNetErrorRunnable(this));
        }
    }
}
