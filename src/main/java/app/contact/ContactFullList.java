/*
 * Parses the data array into a list of MemberPermission entries through
 * MemberPermission.parseMembers, passing true, and copies the result into a new ArrayList.
 */
package app.contact;

import app.http.ApiResponse;
import classes.model.MemberPermission;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ContactFullList extends ApiResponse {

    private List<MemberPermission> contacts;

    public ContactFullList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        JSONArray data = getDataArray();
        // The true argument is what sets this list apart from the contact lists that pass false.
        contacts = new ArrayList<>(MemberPermission.parseMembers(data, true));
    }

    public List<MemberPermission> getContacts() {
        return contacts;
    }
}
