/*
 * Turns the data array into MemberPermission entries through parseMembers with false, storing a
 * new ArrayList copy for getContacts.
 */
package app.contact;

import app.http.ApiResponse;
import classes.model.MemberPermission;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ContactSimpleList extends ApiResponse {

    private List<MemberPermission> contacts;

    public ContactSimpleList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        JSONArray data = getDataArray();
        // Wrapping the parsed collection in a new ArrayList gives getContacts a list of this type.
        contacts = new ArrayList<>(MemberPermission.parseMembers(data, false));
    }

    public List<MemberPermission> getContacts() {
        return contacts;
    }
}
