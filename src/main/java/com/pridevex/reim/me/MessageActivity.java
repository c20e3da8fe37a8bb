/*
 * Shows one message in detail. For type 2 (read as a GroupTag invite) and type 3 (read as an
 * ApprovalMessage), it can offer refuse and accept buttons. loadArguments must run before
 * initViews and onResume, since both read message and the typed references. Types 1 and 5 keep the
 * title and bottom layout. They are fetched again with SingleMessageRequest on every resume while
 * the network is up. Replies go out through request classes whose callbacks receive this activity.
 * goBack then either rebuilds the stack after a push launch, returns the changed message, or
 * simply finishes.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.model.ApprovalMessage;
import classes.model.GroupTag;
import classes.model.Message;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.PasswordWarningDialog;

import app.api.request.GroupPermitRequest;
import app.api.request.InviteCodeRequest;
import app.api.request.SetAdminRequest;
import app.api.request.SingleMessageRequest;

import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageActivity extends Activity
{
    //控件变量
    private TextView titleView;
    private TextView subtitleView;
    private TextView timeView;

	/**
	 * The same object is also held in inviteMessage or shareMessage, depending on its type; at
	 * most one of the two is set.
	 */
	Message message;
	GroupTag inviteMessage;
    ApprovalMessage shareMessage;
    private boolean fromPush;
	/**
	 * Read in goBack. When true for a message that is neither an invite nor an approval, the
	 * message is returned to the caller as a result.
	 */
	boolean messageChanged = false;
    
    //Activity生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_message);
		loadArguments();
        initViews();
    }
    
    protected void onResume()
    {    	
    	super.onResume();
        MobclickAgent.onPageStart("MessageActivity");
    	MobclickAgent.onResume(this);  
        LoadingDialog.createDialog(this);
        // Repeats on every resume, not just the first, so types 1 and 5 are refreshed each time
        // the screen comes back while online.
        if ((message.getType() == 1 || message.getType() == 5)
                && NetworkUtils.isNetworkAvailable())
        {
            loadData();
        }
        if (AppSession.getInstance().shouldShowPasswordWarning())
        {
            PasswordWarningDialog.show(this);
        }
    }
    
    protected void onPause()
    {
    	super.onPause();
    	MobclickAgent.onPageEnd("MessageActivity");
        MobclickAgent.onPause(this);
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

    /**
     * Request code 10 matches the PickAdminActivity launch in showDeleteDialog. The "users" list
     * picked there is sent through submitUsers. Results other than RESULT_OK are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 10:
                {
                    @SuppressWarnings("unchecked")
                    List<User> users = (List<User>) data.getSerializableExtra("users");
                    submitUsers(users);
                    break;
                }
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    private void initViews()
    {
		findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				MessageActivity.this.goBack();
			}
		});
    	
        titleView = (TextView) findViewById(R.id.titleTextView);
        subtitleView = (TextView) findViewById(R.id.contentView);
        timeView = (TextView) findViewById(R.id.timeTextView);

        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        // For every type other than 1 and 5, the title and the bottom layout are hidden.
        if (message.getType() != 1
                && message.getType() != 5)
        {
            titleView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }

        Button refuseButton = (Button) findViewById(R.id.refuseButton);
        refuseButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Checks the network first, then the session's offline mode. For invites, the
                // loading dialog is shown here because sendReply does not show it; for approvals,
                // sendStatus shows it itself.
                if (!NetworkUtils.isNetworkAvailable())
                {
                    UiUtils.showToast(MessageActivity.this, R.string.error_refuse_network_unavailable);
                }
                else if (AppSession.getInstance().isOffline())
                {
                    UiUtils.showToast(MessageActivity.this, R.string.error_offline);
                }
                else if (inviteMessage != null)
                {
                    LoadingDialog.show();
                    // Status 1 refuses and status 2 accepts, for both invites and approvals.
                    sendReply(1, inviteMessage.getGroupId());
                }
                else if (shareMessage != null)
                {
                    sendStatus(shareMessage.getId(), 1);
                }
            }
        });

        Button acceptButton = (Button) findViewById(R.id.acceptButton);
        acceptButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (!NetworkUtils.isNetworkAvailable())
                {
                    UiUtils.showToast(MessageActivity.this, R.string.error_refuse_network_unavailable);
                }
                else if (AppSession.getInstance().isOffline())
                {
                    UiUtils.showToast(MessageActivity.this, R.string.error_offline);
                }
                else if (inviteMessage != null)
                {
                    LoadingDialog.show();
                    sendReply(2, inviteMessage.getGroupId());
                }
                else if (shareMessage != null)
                {
                    sendStatus(shareMessage.getId(), 2);
                }
            }
        });

        // An invitee sees both buttons with their layout labels, and an approver sees them
        // relabelled as reject and approve. In any other case, their visibility is left as the
        // layout sets it.
        int userID = AppSession.getInstance().getUserId();
        if (GroupTag.isInvitee(inviteMessage, userID))
        {
            refuseButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.VISIBLE);
        }
        else if (ApprovalMessage.isApprover(shareMessage, userID))
        {
            refuseButton.setVisibility(View.VISIBLE);
            refuseButton.setText(R.string.reject);
            acceptButton.setVisibility(View.VISIBLE);
            acceptButton.setText(R.string.approve);
        }

        refreshViews();
    }

    final void refreshViews()
    {
        titleView.setText(message.getTitle());
        subtitleView.setText(message.getSubtitle());
        timeView.setText(DateUtils.formatTime(message.getTime(), false));
    }

    /**
     * Confirming opens PickAdminActivity with request code 10. The picked users come back through
     * onActivityResult to submitUsers.
     */
    final void showDeleteDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_reset_group);
        builder.setMessage(R.string.prompt_reset_group);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent(MessageActivity.this, PickAdminActivity.class);
                UiUtils.startActivityForResult(MessageActivity.this, intent, 10);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

	final void goBack()
	{
        // After a push launch there is no back stack. MainActivity is started in a cleared task on
        // tab 3, with MessageListActivity stacked on top of it, so leaving the list afterwards
        // lands on the main screen.
        if (fromPush)
        {
            ReimApplication.setCurrentTab(3);
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent messageIntent = new Intent(this, MessageListActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[] {mainIntent, messageIntent});
            overridePendingTransition(R.anim.hold, R.anim.push_out);
            finish();
        }
        else if (inviteMessage == null && shareMessage == null && messageChanged)
        {
            message.setChanged(true);
            Intent intent = new Intent();
            intent.putExtra("message", message);
            UiUtils.finishWithResult(this, intent);
        }
        else
        {
            UiUtils.finishWithAnimation(this);
        }
	}

	/**
	 * message and the typed references are set only when the intent has extras. A type of 2 or 3
	 * means the serialized object must be a GroupTag or an ApprovalMessage, or the cast fails.
	 */
	private void loadArguments()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			message = (Message) bundle.getSerializable("message");
            fromPush = bundle.getBoolean("fromPush", false);
            if (message.getType() == 2)
            {
                inviteMessage = (GroupTag) message;
            }
            else if (message.getType() == 3)
            {
                shareMessage = (ApprovalMessage) message;
            }
		}
	}

    private void loadData()
    {
        LoadingDialog.show();
        new SingleMessageRequest(message.getType(), message.getMessageId()).execute(new MessageCallback(this));
    }

    /**
     * Does not show the loading dialog itself; both callers show it first. MessageHandleCallback
     * gets the status to know whether the invite was refused (1) or accepted (2).
     */
    void sendReply(final int status, final String groupID)
    {
        new InviteCodeRequest(status, groupID).execute(new MessageHandleCallback(this, status));
    }

    /**
     * status uses the same convention as invites: 1 rejects and 2 approves.
     */
    private void sendStatus(int reportId, int status)
    {
        LoadingDialog.show();
        new GroupPermitRequest(reportId, status).execute(new MessageActionCallback(this, status));
    }

    /**
     * The picked users go to SetAdminRequest, and MessageCountCallback handles the result.
     */
    private void submitUsers(List<User> users)
    {
        LoadingDialog.show();
        new SetAdminRequest(users).execute(new MessageCountCallback(this));
    }
}
