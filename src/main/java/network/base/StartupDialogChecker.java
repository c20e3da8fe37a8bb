package network.base;

import app.http.ResponseCallback;
import app.request.general.VersionRequest;

import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;

/**
 * The check a tab makes once after the start: whether a newer version is out (GET version, as
 * MainActivity asks). checking is set while one is out.
 */
public class StartupDialogChecker {
    public static boolean checking;

    public static boolean shouldCheck() {
        return !checking && !ReimApplication.isUpdateChecked() && NetworkUtils.isNetworkConnected();
    }

    public static void check(ResponseCallback callback) {
        new VersionRequest(AppSession.getInstance().getLastVersion()).apply(callback);
    }
}
