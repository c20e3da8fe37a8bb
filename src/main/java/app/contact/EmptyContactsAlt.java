/*
 * Accepts a contact response and extracts no fields from its data.
 */
package app.contact;

import app.http.ApiResponse;

public class EmptyContactsAlt extends ApiResponse {

    public EmptyContactsAlt(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
    }
}
