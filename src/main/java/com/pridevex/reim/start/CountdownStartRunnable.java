/*
 * After a successful code request, this closes the loading dialog, disables the code button and
 * starts the fragment's countdown timer, whose onFinish enables the button again.
 */
package com.pridevex.reim.start;

import classes.widget.LoadingDialog;

class CountdownStartRunnable implements Runnable
{
    final CodeRequestCallback callback;

    CountdownStartRunnable(CodeRequestCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        callback.fragment.acquireCodeButton.setEnabled(false);
        callback.fragment.countDownTimer.start();
    }
}
