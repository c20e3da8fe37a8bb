/*
 * Accepts a contact response and reads nothing from its data.
 */
package app.contact;

import app.http.ApiResponse;

public class EmptyContacts extends ApiResponse {

    public EmptyContacts(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
    }
}
