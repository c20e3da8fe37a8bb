/*
 * Callback pair reporting whether a panel was confirmed or cancelled.
 */
package classes.widget;

public interface OnPanelActionListener {
    void onConfirm();

    void onCancel();
}
