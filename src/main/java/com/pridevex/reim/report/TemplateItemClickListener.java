/*
 * Applies a tapped template to a report, then opens the report editor and finishes the template
 * screen. When the activity has no report yet, a new one is made with the current user as sender
 * and their default managers as managers. An existing report keeps its sender and managers and
 * only gets the template ID.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import classes.model.Report;
import classes.model.Template;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.UiUtils;

class TemplateItemClickListener implements AdapterView.OnItemClickListener
{
    final TemplateActivity activity;

    TemplateItemClickListener(TemplateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        User currentUser = AppSession.getInstance().getCurrentUser();

        if (activity.report == null)
        {
            activity.report = new Report();
            activity.report.setSender(currentUser);
            activity.report.setManagerList(currentUser.getDefaultManagers());
        }

        // Position indexes templateList directly with no header offset, so row 0 picks the first
        // template.
        activity.report.setTemplateID(((Template) activity.templateList.get(position)).getID());

        Bundle bundle = new Bundle();
        // The report is passed as a Serializable extra under the key "report".
        bundle.putSerializable("report", activity.report);

        Intent intent = new Intent(activity, EditReportActivity.class);
        intent.putExtras(bundle);
        UiUtils.goForwardFinish(activity, intent);
    }
}
