/*
 * A single-method callback that takes no arguments and returns nothing; it only signals that
 * something happened.
 */
package app.http;

public interface EventListener {
    void onEvent();
}
