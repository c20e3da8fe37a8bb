/*
 * Maps a server error code to a localized message by picking a string resource and reading it
 * through UiUtils. It holds no state: each call is one switch over the code followed by at most
 * one resource lookup, and unknown codes give an empty string.
 */
package app.http;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

/**
 * Server返回的错误码 -> 错误信息转换
 */
public class ErrorMessages {

    public static String getErrorMessage(int errorCode) {
        // Starts at -1, so any code without a case falls through to the empty-string return below.
        int resId = -1;
        // Only the listed negative codes have texts; gaps such as -2, -4 or -9 have none.
        // ApiResponse uses -1 when it cannot read a reply, and it answers -14 by forcing a
        // sign-out.
        switch (errorCode) {
            case -1:
                resId = R.string.errorServerRefused;
                break;
            case -3:
                resId = R.string.errorCloudBaoxiao;
                break;
            case -5:
                resId = R.string.errorModifyUsername;
                break;
            case -6:
                resId = R.string.errorModifyPassword;
                break;
            case -7:
                resId = R.string.errorInvalidEmail;
                break;
            case -8:
                resId = R.string.errorUnsupportMobile;
                break;
            case -10:
                resId = R.string.errorNoMobile;
                break;
            case -12:
                resId = R.string.errorLogin;
                break;
            case -13:
                resId = R.string.errorInvalidUsername;
                break;
            case -14:
                resId = R.string.errorInvalidToken;
                break;
            case -15:
                resId = R.string.errorNoGroup;
                break;
            case -16:
                resId = R.string.errorNotGroupMember;
                break;
            case -17:
                resId = R.string.errorDefaultGroupNotFound;
                break;
            case -18:
                resId = R.string.errorNoMember;
                break;
            case -19:
                resId = R.string.errorInvalidForeignKey;
                break;
            case -20:
                resId = R.string.errorRegister;
                break;
            case -21:
                resId = R.string.errorExistUser;
                break;
            case -22:
                resId = R.string.errorInitRegister;
                break;
            case -23:
                resId = R.string.errorHandleResetRequest;
                break;
            case -24:
                resId = R.string.errorMissingRequiredParam;
                break;
            case -25:
                resId = R.string.errorGetExchangeRate;
                break;
            case -31:
                resId = R.string.errorCreateReim;
                break;
            case -33:
                resId = R.string.errorModifyReim;
                break;
            case -37:
                resId = R.string.errorSyncReim;
                break;
            case -38:
                resId = R.string.errorDeleteReim;
                break;
            case -39:
                resId = R.string.errorReimNotFound;
                break;
            case -42:
                resId = R.string.errorPathInjection;
                break;
            case -49:
                resId = R.string.errorReportSettings;
                break;
            case -58:
                resId = R.string.errorForbidden;
                break;
            case -64:
                resId = R.string.errorUpdateAvatar;
                break;
            case -69:
                resId = R.string.errorNoPermissionOnDefaultGroup;
                break;
        }

        // Unknown codes, for example -2 or 0, return an empty string rather than null.
        if (resId == -1)
            return "";

        return UiUtils.getString(resId);
    }
}
