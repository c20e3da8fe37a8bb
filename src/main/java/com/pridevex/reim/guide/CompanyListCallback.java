/*
 * Parses the server reply into a GroupList. On success it refills the activity's tag, company and
 * shown-company lists and then posts a UI refresh. On failure it only posts a task that closes the
 * loading dialog.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.group.GroupList;

class CompanyListCallback implements ResponseCallback
{
    final PickCompanyActivity activity;
    
    CompanyListCallback(PickCompanyActivity _activity)
    {
        activity = _activity;
    }
    
    @Override
    public void onResult(Object result)
    {
        GroupList groupList = new GroupList(result);
        if (groupList.isSuccess())
        {
            activity.tagList.clear();
            activity.tagList.addAll(groupList.getTags());
            
            activity.companyList.clear();
            activity.companyList.addAll(groupList.getGroups());
            
            // showList starts out with the same groups as companyList, and it is the list the
            // update task hands to the adapter.
            activity.showList.clear();
            activity.showList.addAll(groupList.getGroups());
            activity.runOnUiThread(new CompanyListUpdateTask(this));
        }
        else
        {
            activity.runOnUiThread(new CompanyListFailTask(this));
        }
    }
}
