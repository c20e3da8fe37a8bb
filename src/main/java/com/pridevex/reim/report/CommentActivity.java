/*
 * Shows and adds comments on a report passed in the intent. It starts from the comments on the
 * intent's copy. When online, ReportDetailRequest loads the server copy and CommentLoadCallback
 * handles it; saveReport rebuilds the list and refreshView redraws it. Sending posts the trimmed
 * text through CommentRequest to CommentSubmitCallback, and sendGetMembersRequest fetches the
 * group list through CommentUpdateCallback.
 */
package com.pridevex.reim.report;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.flow.request.CommentRequest;
import app.flow.request.ReportDetailRequest;
import app.request.group.GroupListRequest;
import classes.adapter.CommentListViewAdapter;
import classes.model.RankedItem;
import classes.model.Report;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a report, loaded from the server, and a field to add one. isReply is true on
 * the user's own report (its comments are stored by local id), false on another's.
 */
public class CommentActivity extends BaseActivity
{
    /**
     * saveReport refills this same instance rather than assigning a new list, and refreshView only
     * notifies the adapter that was built on it.
     */
    List<RankedItem> comments = new ArrayList<>();
    DataManager database;
    boolean isReply;
    Report target;
    EditText commentEditText;
    CommentListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_comment);
        database = DataManager.getInstance();
        target = (Report) getIntent().getSerializableExtra("report");
        isReply = getIntent().getBooleanExtra("myReport", false);
        // The intent's copy may have no comment list; the screen then starts empty.
        if (target.getCommentList() != null)
        {
            comments.addAll(target.getCommentList());
        }

        commentEditText = (EditText) findViewById(R.id.commentEditText);
        adapter = new CommentListViewAdapter(this, comments);
        ((ListView) findViewById(R.id.commentListView)).setAdapter(adapter);
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        findViewById(R.id.sendTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String content = commentEditText.getText().toString().trim();
                // Checks run in order: empty text, then connectivity. The request goes out only
                // when both pass, with the dialog shown first.
                if (content.isEmpty())
                {
                    UiUtils.showToast(CommentActivity.this, R.string.error_comment_empty);
                }
                else if (!NetworkUtils.isNetConnected())
                {
                    UiUtils.showToast(CommentActivity.this, R.string.error_comment_network_unavailable);
                }
                else
                {
                    showProgressDialog();
                    new CommentRequest(target.getServerId(), content).visit(new CommentSubmitCallback(CommentActivity.this, content));
                }
            }
        });

        // Offline, no request is made, so the list keeps only the comments the intent carried.
        if (NetworkUtils.isNetConnected())
        {
            showProgressDialog();
            new ReportDetailRequest(target.getServerId()).visit(new CommentLoadCallback(this));
        }
    }

    void saveReport(Report report)
    {
        report.setLocalId(target.getLocalId());
        // A report with a local id of 0 or less is held only in memory and not written to the
        // store.
        if (target.getLocalId() > 0)
        {
            database.updateReport(report);
        }
        target = report;
        comments.clear();
        comments.addAll(report.getCommentList());
        for (RankedItem comment : comments)
        {
            // Each comment's owner is replaced by the stored user when one exists; an owner not
            // found in the store keeps the server's copy.
            User owner = database.getUser(comment.getOwner().getId());
            if (owner != null)
            {
                comment.setOwner(owner);
            }
        }
        // Sorting comes after the owners are resolved, and the ordering rule is RankedItem's.
        RankedItem.sortItems(comments);
    }

    void sendGetMembersRequest(Report report)
    {
        new GroupListRequest().visit(new CommentUpdateCallback(this, report));
    }

    void refreshView()
    {
        findViewById(R.id.noResultLayout).setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
