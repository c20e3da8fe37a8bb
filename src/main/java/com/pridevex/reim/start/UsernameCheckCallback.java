package com.pridevex.reim.start;

import classes.utils.CredentialCallback;
import classes.utils.NetworkUtils;

class UsernameCheckCallback implements CredentialCallback
{
    final UsernameFragment fragment;
    final boolean retry;

    UsernameCheckCallback(UsernameFragment fragment, boolean retry)
    {
        this.fragment = fragment;
        this.retry = retry;
    }

    @Override
    public void onReceived(final String username, final String password, final String code)
    {
        // Offline means no request is sent, only a toast on the UI thread. The retry flag passes
        // through to requestLogin unchanged.
        if (NetworkUtils.isNetConnected())
        {
            fragment.requestLogin(username, password, code, retry);
        }
        else
        {
            fragment.getActivity().runOnUiThread(new UsernameNetErrorRunnable(this));
        }
    }
}
