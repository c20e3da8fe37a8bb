/*
 * Panel listener for the statistics list: confirm does nothing, while cancel reloads statistics
 * when online and otherwise stops the refresh with a no-network toast.
 */
package com.pridevex.reim.main;

import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.widget.OnPanelActionListener;

import com.pridevex.reim.R;

class StatisticsListListener implements OnPanelActionListener {
    final StatisticsFragment fragment;

    StatisticsListListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        if (NetworkUtils.isNetworkAvailable()) {
            // Statistics mode 0 calls loadMine; any other mode calls loadOthers.
            if (ReimApplication.getStatisticsMode() == 0) {
                fragment.loadMine();
            } else {
                fragment.loadOthers();
            }
        } else {
            fragment.statListView.stopRefresh();
            UiUtils.showToast(fragment.getActivity(), R.string.error_no_network);
        }

    }

}
