package classes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Tab icon whose highlight fades in with the page swipe: alpha 0 plain, 1 selected.
 */
public class TabItem extends ImageView {
    public TabItem(Context context) {
        super(context);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconAlpha(float alpha) {
        setImageAlpha((int) (255 * (0.4f + 0.6f * alpha)));
        setSelected(alpha > 0.5f);
    }
}
