package classes.widget.dialog;

/**
 * A dialog its button handlers can close.
 */
public interface CustomDialog {
    void dismiss();
}
