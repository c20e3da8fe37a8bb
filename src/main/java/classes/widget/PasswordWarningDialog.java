/*
 * Shows a non-cancellable alert with the dialog_password_warning layout and a single negative
 * button labelled with the ok string; its click handling lives in PasswordWarningDialog$1.
 */
package classes.widget;

import com.pridevex.reim.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import classes.utils.UiUtils;
import classes.widget.dialog.PasswordWarningDialog$1;

/**
 * 密码提示对话框
 */
public class PasswordWarningDialog {

    public static void show(final Activity activity) {
        // 从布局文件中加载View
        View contentView = View.inflate(activity, R.layout.dialog_password_warning, null);

        // 创建并显示对话框
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(activity);
        alertDialog.setView(contentView);
        alertDialog.setNegativeButton(R.string.ok, new PasswordWarningDialog$1(activity));
        alertDialog.setCancelable(false);
        android.support.v7.app.AlertDialog dialog = alertDialog.create();
        dialog.show();
        // The button exists only once the dialog has been shown, so its color is set after show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(UiUtils.getColor(R.color.blue_popup_text));
    }
}
