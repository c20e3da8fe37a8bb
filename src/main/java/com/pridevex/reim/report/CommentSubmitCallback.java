/*
 * Handles the reply to posting a comment. On success it builds the comment from the typed text and
 * the session's user, then stores it for either the user's own report or another user's report. It
 * adds the comment to the screen's list, re-sorts the list, and refreshes on the UI thread.
 */
package com.pridevex.reim.report;

import app.approval.QuotaKeys;
import app.http.ResponseCallback;
import classes.model.RankedItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DateUtils;

class CommentSubmitCallback implements ResponseCallback
{
    final CommentActivity activity;
    final String content;

    CommentSubmitCallback(CommentActivity activity, String content)
    {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResult(Object response)
    {
        final QuotaKeys r = new QuotaKeys(response);
        if (r.isSuccess())
        {
            User user = AppSession.getInstance().getCurrentUser();
            // The same current time fills score, rank and amount.
            int timeStamp = DateUtils.getCurrentTime();
            RankedItem comment = new RankedItem();
            comment.setTitle(this.content);
            comment.setScore(timeStamp);
            comment.setRank(timeStamp);
            comment.setAmount(timeStamp);
            comment.setOwner(user);

            // A reply ties the comment to the report's local ID in the own-report comments.
            // Otherwise it is tied to the server ID in the others-report comments, the same way
            // ApproveReportNoteCallback stores notes.
            if (activity.isReply)
            {
                comment.setPosition(activity.target.getLocalID());
                activity.database.insertReportComment(comment);
            }
            else
            {
                comment.setPosition(activity.target.getServerID());
                activity.database.insertOthersReportComment(comment);
            }

            // The new comment is added and sorted into the list before the success runnable
            // redraws it.
            activity.comments.add(comment);
            RankedItem.sortItems(activity.comments);

            activity.runOnUiThread(new CommentSubmitSuccessRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new CommentSubmitErrorRunnable(this, r));
        }
    }
}
