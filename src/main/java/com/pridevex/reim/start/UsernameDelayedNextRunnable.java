package com.pridevex.reim.start;

class UsernameDelayedNextRunnable implements Runnable
{
    final UsernameCheckSuccessUpdater owner;

    UsernameDelayedNextRunnable(UsernameCheckSuccessUpdater owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Reset the button first, then pass the username, avatar and nickname to the activity.
        owner.owner.fragment.nextButton.setProgress(0);
        ((StartActivity) owner.owner.fragment.getActivity()).updateCredentials(owner.owner.username, owner.result.getAvatar(), owner.result.getNickname());
    }
}
