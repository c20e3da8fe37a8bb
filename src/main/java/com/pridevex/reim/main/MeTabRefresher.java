/*
 * Refreshes the Me page, taken from the host activity's page list at index 3, each time it is run.
 */
package com.pridevex.reim.main;

class MeTabRefresher implements Runnable
{
    final GroupCallback host;

    MeTabRefresher(GroupCallback callback)
    {
        this.host = callback;
    }

    @Override
    public void run()
    {
        MeFragment meFragment = (MeFragment) host.activity.pages.get(3);
        meFragment.refresh();
    }
}
