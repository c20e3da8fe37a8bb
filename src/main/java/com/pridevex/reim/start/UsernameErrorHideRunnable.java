/*
 * Calls the username fragment's hideError, reaching the fragment through the anim listener that
 * posted this runnable.
 */
package com.pridevex.reim.start;

class UsernameErrorHideRunnable implements Runnable
{
    final UsernameErrorAnimListener owner;

    UsernameErrorHideRunnable(UsernameErrorAnimListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.fragment.hideError();
    }
}
