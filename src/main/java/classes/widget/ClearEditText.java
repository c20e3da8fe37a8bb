/*
 * Adds a tap-to-clear icon to a text field by keeping the right compound drawable in step with
 * focus and text. The constructor registers the view as its own focus listener and text watcher.
 * Because of that, an outside focus listener must go through setExtraOnFocusChangeListener, which
 * onFocusChange calls after updating the icon. onTouchEvent tests a tap against the icon's area
 * only while the icon is shown, and selection moves are passed to one optional
 * SelectionChangeListener.
 */
package classes.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pridevex.reim.R;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text. A tap on the
 * icon empties the text.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The right drawable from the layout, else the default delete drawable; it is kept while
     * hidden so setClearIconVisible can put it back.
     */
    private Drawable clearDrawable;
    /**
     * Last focus state from onFocusChange; onTextChanged only changes the icon while this is true.
     */
    private boolean hasFocus;
    private View.OnFocusChangeListener extraFocusListener;
    private SelectionChangeListener selectionListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 of the compound drawables is the right one, in the order left, top, right,
        // bottom.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.delete_drawable);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set once
        // here to its intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // This takes the single focus listener slot, so a later setOnFocusChangeListener call
        // replaces it and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hidden icon reads as null here, so taps near the right edge clear the text only while
        // it is visible.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is the icon's width just inside the right padding; e.g. width 400,
            // padding 20 and icon 48 accept x strictly between 332 and 380.
            if (event.getX() > right - clearDrawable.getIntrinsicWidth() && event.getX() < right) {
                // Emptying the text runs onTextChanged, which hides the icon while focused; the
                // event still goes to super for normal cursor handling.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
        if (extraFocusListener != null) {
            extraFocusListener.onFocusChange(v, hasFocus);
        }
    }

    public void setExtraOnFocusChangeListener(View.OnFocusChangeListener listener) {
        extraFocusListener = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    public void setOnSelectionChangedListener(SelectionChangeListener listener) {
        selectionListener = listener;
    }

    public void clearOnSelectionChangedListener() {
        selectionListener = null;
    }

    public void removeOnSelectionChangedListener() {
        selectionListener = null;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
