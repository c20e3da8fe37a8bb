package classes.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import classes.utils.UiUtils;

/**
 * 密码提示对话框
 */
public class PasswordWarningDialog {

    /**
     * Builds the warning dialog from its layout, with the OK label and a PasswordWarningDialog$1
     * listener bound to the given activity, then shows it.
     */
    public static void show(final Activity activity) {
        // 从布局文件中加载View
        View contentView = View.inflate(activity, R.layout.dialog_password_warning, null);

        // 创建并显示对话框
        android.support.v7.app.q alertDialog = new android.support.v7.app.q(activity);
        alertDialog.b(contentView);
        alertDialog.b(R.string.ok, new PasswordWarningDialog$1(activity));
        alertDialog.a(false);
        android.support.v7.app.p dialog = alertDialog.b();
        dialog.show();
        dialog.a(DialogInterface.BUTTON_NEGATIVE).setTextColor(UiUtils.getColor(R.color.blue_popup_text));
    }
}
