package com.pridevex.reim.start;

import app.response.user.CheckUserResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class UsernameRegisterSuccessRunnable implements Runnable
{
    final CheckUserResponse result;
    final UsernameRegisterCallback owner;

    UsernameRegisterSuccessRunnable(UsernameRegisterCallback owner, CheckUserResponse result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();

        // With isWeChat, an existing user gets the code request again and anyone else gets an error.
        // Without it, a new user goes to the complete-info page as type 2, and an existing one
        // gets the wrong-code error.
        if (owner.isWeChat && result.isExisted())
        {
            owner.fragment.requestRegistrationCode(owner.token, owner.openId, owner.unionId);
        }
        else if (owner.isWeChat)
        {
            UiUtils.showToast(owner.fragment.getActivity(), R.string.error_incorrect_registration_credential);
        }
        else if (!result.isExisted())
        {
            ((StartActivity) owner.fragment.getActivity()).showCompleteInfoPage(owner.token, owner.openId, owner.unionId, 2);
        }
        else
        {
            UiUtils.showToast(owner.fragment.getActivity(), R.string.error_registration_code_not_correct);
        }
    }
}
