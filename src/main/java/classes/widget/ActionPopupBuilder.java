/*
 * Collects the title, message and up to three button texts and click listeners for a centered
 * action popup. build then hands the builder to the ActionPopupWindow constructor, which reads
 * every getter once to lay out the window. The setters must therefore be called before build.
 * Leaving the neutral button unset selects the two-button layout.
 */
package classes.widget;

import android.app.Activity;
import android.view.View;

import classes.widget.dialog.DialogConfig;

/**
 * 构造ActionPopupWindow
 */
public class ActionPopupBuilder implements DialogConfig {
    private Activity activity;
    private int titleResId;
    private String message;

    private int positiveTextResId;
    private View.OnClickListener positiveListener;

    private int negativeTextResId;
    private View.OnClickListener negativeListener;

    /**
     * -1 is the sentinel the window checks, together with a null neutral listener, to choose two
     * side-by-side buttons; the other text ids start at 0.
     */
    private int neutralTextResId = -1;
    private View.OnClickListener neutralListener;

    public ActionPopupBuilder(Activity context) {
        this.activity = context;
    }

    // Getter and Setter methods

    public Activity getActivity() {
        return activity;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButton(int resId, View.OnClickListener listener) {
        this.positiveTextResId = resId;
        this.positiveListener = listener;
    }

    public int getPositiveTextResId() {
        return positiveTextResId;
    }

    public View.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setNegativeButton(int resId, View.OnClickListener listener) {
        this.negativeTextResId = resId;
        this.negativeListener = listener;
    }

    public int getNegativeTextResId() {
        return negativeTextResId;
    }

    public View.OnClickListener getNegativeListener() {
        return negativeListener;
    }

    public void setNeutralButton(int resId, View.OnClickListener listener) {
        this.neutralTextResId = resId;
        this.neutralListener = listener;
    }

    public int getNeutralTextResId() {
        return neutralTextResId;
    }

    public View.OnClickListener getNeutralListener() {
        return neutralListener;
    }

    /**
     * Each call creates a new window from the values set so far.
     */
    public ActionPopupWindow build() {
        return new ActionPopupWindow(this);
    }
}
