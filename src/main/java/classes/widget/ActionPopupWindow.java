/*
 * Shows a centered, non-focusable popup built from an ActionPopupBuilder. The constructor inflates
 * the popup_action layout, fills in the title and message, and picks a two- or three-button
 * layout. It wires each button to a ReimDialog$ listener that receives this window and the
 * builder. showAtCenter displays the popup and dims the activity, and the dismiss listener
 * registered here restores the background, so the two calls pair up.
 */
package classes.widget;

import com.pridevex.reim.R;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import classes.utils.UiUtils;
import classes.widget.dialog.*;

/**
 * 界面中央弹出的自定义弹窗
 */
public class ActionPopupWindow extends PopupWindow implements CustomDialog {

    Activity activity;

    public ActionPopupWindow(ActionPopupBuilder builder) {
        super(builder.getActivity());
        activity = builder.getActivity();

        // 从布局文件中加载弹出窗口的View，并设置标题和消息
        View contentView = View.inflate(builder.getActivity(), R.layout.popup_action, null);
        ((TextView) contentView.findViewById(R.id.popup_title)).setText(builder.getTitleResId());
        ((TextView) contentView.findViewById(R.id.popup_message)).setText(builder.getMessage());

        // All button views are looked up before the branch because each path hides the ones it
        // does not use.
        LinearLayout roundLayout = (LinearLayout) contentView.findViewById(R.id.layout_round);
        TextView topButton = (TextView) contentView.findViewById(R.id.button_top);
        TextView middleButton = (TextView) contentView.findViewById(R.id.button_middle);
        TextView bottomButton = (TextView) contentView.findViewById(R.id.button_bottom);

        // 根据参数设置按钮文字和监听器
        if (builder.getNeutralTextResId() == -1 && builder.getNeutralListener() == null) {
            // 没有中间按钮：隐藏三个竖排按钮，使用两个并排按钮
            topButton.setVisibility(View.GONE);
            middleButton.setVisibility(View.GONE);
            bottomButton.setVisibility(View.GONE);

            // Two-button path: taken only while the neutral text id is still -1 and its listener
            // is null, so setting either one alone switches to the three vertical buttons.
            TextView buttonLayoutPositive = (TextView) contentView.findViewById(R.id.button_layout_positive);
            buttonLayoutPositive.setText(builder.getPositiveTextResId());
            buttonLayoutPositive.setOnClickListener(new ReimDialog$1(this, builder));

            TextView buttonLayoutNegative = (TextView) contentView.findViewById(R.id.button_layout_negative);
            buttonLayoutNegative.setText(builder.getNegativeTextResId());
            buttonLayoutNegative.setOnClickListener(new ReimDialog$2(this, builder));
        } else {
            // 有中间按钮：隐藏并排按钮，使用三个竖排按钮
            roundLayout.setVisibility(View.GONE);

            // Three-button order: positive on top, neutral in the middle, negative at the bottom.
            topButton.setText(builder.getPositiveTextResId());
            topButton.setOnClickListener(new ReimDialog$3(this, builder));

            middleButton.setText(builder.getNeutralTextResId());
            middleButton.setOnClickListener(new ReimDialog$4(this, builder));

            bottomButton.setText(builder.getNegativeTextResId());
            bottomButton.setOnClickListener(new ReimDialog$5(this, builder));
        }

        // Width leaves 50 dp of margin in total: on a 1080-pixel screen where dpToPixel(50.0)
        // gives 150, the popup is 930 pixels wide; the height follows the content.
        setWidth(UiUtils.getScreenWidth() - UiUtils.dpToPixel(50.0));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(UiUtils.getColor(android.R.color.transparent)));
        // Not focusable and not outside-touchable, so a touch outside the popup does not dismiss
        // it; it stays open until dismiss is called.
        setFocusable(false);
        setOutsideTouchable(false);

        setOnDismissListener(new ActionPopupDismissListener(this));
    }

    /**
     * 在界面中央显示弹出窗口
     *
     */
    public void showAtCenter() {
        // Anchored to the activity's root view at offset 0,0; the dim is applied after showing,
        // and the dismiss listener undoes it.
        showAtLocation(UiUtils.getRootView(activity), Gravity.CENTER_HORIZONTAL | Gravity.CENTER,
                0, 0);
        update();
        UiUtils.dimBackground(activity);
    }
}
