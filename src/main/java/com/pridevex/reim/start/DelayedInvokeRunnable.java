/*
 * Posted once the error layout's show animation ends; it hides the error again through the
 * fragment's hideError.
 */
package com.pridevex.reim.start;

class DelayedInvokeRunnable implements Runnable
{
    final ErrorLayoutAnimatorListener listener;

    DelayedInvokeRunnable(ErrorLayoutAnimatorListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.fragment.hideError();
    }
}
