/*
 * Handles a reply that carries a list of companies. On success it clears the current choice,
 * replaces showList with the returned companies and posts a list refresh. On failure it posts an
 * error task that receives the response.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.group.CompanyList;

import java.util.ArrayList;

class CompanySelectionCallback implements ResponseCallback
{
    final PickCompanyActivity activity;
    
    CompanySelectionCallback(PickCompanyActivity _activity)
    {
        activity = _activity;
    }
    
    @Override
    public void onResult(Object result)
    {
        final CompanyList response = new CompanyList(result);
        if (response.isSuccess())
        {
            // The choice is cleared first so it cannot point at a company from the previous list.
            activity.chosenCompany = null;
            // A new ArrayList copy, so showList is a separate list from the one inside the
            // response.
            activity.showList = new ArrayList<>(response.getCompanies());
            activity.runOnUiThread(new ContactListRefreshRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new ShowErrorRunnable(this, response));
        }
    }
}
