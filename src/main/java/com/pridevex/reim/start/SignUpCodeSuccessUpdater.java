package com.pridevex.reim.start;

import android.view.View;
import classes.widget.LoadingDialog;

/**
 * Runs after a code is sent. It closes the loading dialog, shows the prompt and the username,
 * disables the acquire-code button and starts the countdown that re-enables it.
 */
class SignUpCodeSuccessUpdater implements Runnable
{
    final SignUpCodeResponseHandler owner;

    SignUpCodeSuccessUpdater(SignUpCodeResponseHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        owner.fragment.promptTextView.setVisibility(View.VISIBLE);
        owner.fragment.usernameTextView.setText(owner.username);
        owner.fragment.usernameTextView.setVisibility(View.VISIBLE);
        // The button is disabled here and re-enabled only by the countdown's onFinish, so no
        // further code can be requested until the countdown runs out.
        owner.fragment.acquireCodeButton.setEnabled(false);
        owner.fragment.countDownTimer.start();
    }
}
