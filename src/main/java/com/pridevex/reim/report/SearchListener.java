package com.pridevex.reim.report;

/**
 * The search bar of FinishedActivity: search runs the search, back leaves the screen.
 */
class SearchListener implements classes.widget.SearchListener
{
    final FinishedActivity activity;

    SearchListener(FinishedActivity activity)
    {
        this.activity = activity;
    }

    public void onSearch()
    {
        activity.search();
    }

    public void onBack()
    {
        activity.goBack();
    }
}
