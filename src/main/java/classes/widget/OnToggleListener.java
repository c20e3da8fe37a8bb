/*
 * Callback receiving the new boolean state after a toggle.
 */
package classes.widget;

public interface OnToggleListener {
    void onToggled(boolean state);
}
