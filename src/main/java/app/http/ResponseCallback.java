/*
 * Receives a request's result; RequestTask always passes a String.
 */
package app.http;

public interface ResponseCallback {
    void onResult(Object object);
}
