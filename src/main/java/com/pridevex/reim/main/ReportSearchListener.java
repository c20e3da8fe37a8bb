package com.pridevex.reim.main;

import classes.widget.SearchBar;

/**
 * The approvals tab's search bar: searches the others' reports for the keyword.
 */
class ReportSearchListener implements SearchBar.OnSearchListener {
    final ApprovalFragment fragment;

    ReportSearchListener(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(String keyword) {
        fragment.onSearch(keyword);
    }
}
