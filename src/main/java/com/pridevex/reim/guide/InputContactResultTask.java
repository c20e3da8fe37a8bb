/*
 * UI-thread outcome of an invite typed by hand, handled after the loading dialog is closed. On
 * success it shows a toast chosen by whether the invite was promoted and calls finishInvite. On
 * failure it shows the fail message with the server's error text.
 */
package com.pridevex.reim.guide;

import app.response.user.InviteResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class InputContactResultTask implements Runnable
{
    final InputContactCallback callback;
    final InviteResponse       result;

    InputContactResultTask(InputContactCallback _back,
            InviteResponse _result)
    {
        callback = _back;
        result = _result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        if (result.isSuccess())
        {
            // isPromoted changes only the toast text; both cases go on to finishInvite.
            int messageId = result.isPromoted()
                    ? R.string.promote_invite_success
                    : R.string.succeed_in_inviting;
            UiUtils.showToast(callback.activity, messageId);
            callback.activity.finishInvite();
        }
        else
        {
            UiUtils.showToastWithMessage(callback.activity,
                    R.string.failed_to_invite,
                    result.getErrorMessage());
        }
    }
}
