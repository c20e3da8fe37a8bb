/*
 * Holds one shared loading dialog in static fields. init inflates the spinner view and takes its
 * frame animation once, createDialog puts that view into a new Dialog, and show and dismiss act on
 * the latest dialog. Calls must follow that order.
 */
package classes.widget;

import com.pridevex.reim.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 加载中对话框
 */
public class LoadingDialog {
    private static Dialog dialog;
    private static AnimationDrawable animationDrawable;
    private static View view;

    public static void init(Context context) {
        view = View.inflate(context, R.layout.simple_progressbar, null);
        animationDrawable = (AnimationDrawable) ((ImageView) view.findViewById(R.id.image)).getDrawable();
    }

    public static void createDialog(Context context) {
        if (context != null) {
            // The view may still have its parent from an earlier dialog, so it is detached before
            // it can be added again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            dialog = new Dialog(context, R.style.progress_dialog);
            dialog.setContentView(view);
        }
    }

    public static void show() {
	    // 播放动画，并显示对话框
        if (! animationDrawable.isRunning())
            animationDrawable.start();
        dialog.show();
    }

    public static void dismiss() {
        dialog.dismiss();
    }
}
