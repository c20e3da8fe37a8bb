package classes.widget;

/**
 * Told by ClearEditText when its selection moves.
 */
public interface SelectionChangeListener {
    void onSelectionChanged(int selectionStart, int selectionEnd);
}
