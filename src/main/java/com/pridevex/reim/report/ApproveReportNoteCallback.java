/*
 * Handles the reply to a disapproval that may carry a note. On success it updates the local
 * approval's status and last-update time and, when the note is non-empty, stores it as a comment
 * on that report; then it closes the screen on the UI thread. On failure it shows the server
 * message.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalStatus;
import app.http.ResponseCallback;
import classes.model.RankedItem;
import classes.model.User;
import classes.utils.DateUtils;

class ApproveReportNoteCallback implements ResponseCallback
{
    final ApproveReportActivity activity;
    final String note;

    ApproveReportNoteCallback(ApproveReportActivity activity, String note)
    {
        this.activity = activity;
        this.note = note;
    }

    @Override
    public void onResult(Object response)
    {
        final ApprovalStatus r = new ApprovalStatus(response);
        if (r.isSuccess())
        {
            activity.approval.setStatus(r.getStatus());
            activity.approval.setLastUpdate(r.getLastUpdate());
            activity.database.updateOthersReport(activity.approval);

            // An empty note adds no comment, but the status update above has already been stored.
            if (!this.note.isEmpty())
            {
                // One current time is used for score, rank and amount alike.
                int timeStamp = DateUtils.getCurrentTime();
                // The owner comes from the report's current user, while CommentSubmitCallback
                // takes it from the app session.
                User user = activity.report.getCurrentUser();

                RankedItem note = new RankedItem();
                note.setTitle(this.note);
                note.setScore(timeStamp);
                note.setRank(timeStamp);
                note.setAmount(timeStamp);
                // Position holds the approval's server ID, tying the comment to this report among
                // the others-report comments.
                note.setPosition(activity.approval.getServerID());
                note.setOwner(user);

                activity.database.insertOthersReportComment(note);
            }

            activity.runOnUiThread(new ApproveReportNoteSuccessRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new ApproveReportNoteErrorRunnable(this, r));
        }
    }
}
