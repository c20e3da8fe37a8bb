/*
 * UI-thread outcome of sending invites from the list, handled after the loading dialog is closed.
 * Success shows a toast chosen by isPromoted and opens WeChatShareActivity with the company name
 * and the callback's count. Failure shows the fail message with the server's error text.
 */
package com.pridevex.reim.guide;

import android.content.Intent;

import app.response.user.InviteResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class InviteSendResultTask implements Runnable
{
    final InviteListCallback callback;
    final InviteResponse     result;

    InviteSendResultTask(InviteListCallback _back, InviteResponse _result)
    {
        callback = _back;
        result = _result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        if (result.isSuccess())
        {
            int messageId = result.isPromoted()
                    ? R.string.promote_invite_success
                    : R.string.succeed_in_inviting;
            UiUtils.showToast(callback.activity, messageId);
            // On this path, success moves on to the share screen instead of calling finishInvite.
            Intent intent = new Intent(callback.activity, WeChatShareActivity.class);
            intent.putExtra("companyName", callback.activity.companyName);
            intent.putExtra("count", callback.count);
            UiUtils.startActivity(callback.activity, intent);
        }
        else
        {
            UiUtils.showToastWithMessage(callback.activity,
                    R.string.failed_to_invite,
                    result.getErrorMessage());
        }
    }
}
