package com.pridevex.reim.me;

import com.pridevex.reim.R;

/**
 * Counts BindDidiActivity's verify button down once a second; at zero the button gets its label
 * back and is enabled again. An interrupt ends the count.
 */
class BindDidiCountdownRunnable implements Runnable
{
    final BindDidiActivity activity;
    final String secondsStr;

    BindDidiCountdownRunnable(BindDidiActivity activity, String secondsStr)
    {
        this.activity = activity;
        this.secondsStr = secondsStr;
    }

    public void run()
    {
        while (activity.countdownSeconds > 0)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                return;
            }
            final int seconds = --activity.countdownSeconds;
            activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if (seconds > 0)
                    {
                        activity.verifyButton.setText(seconds + secondsStr);
                    }
                    else
                    {
                        activity.verifyButton.setText(R.string.acquire_code);
                        activity.verifyButton.setEnabled(true);
                    }
                }
            });
        }
    }
}
