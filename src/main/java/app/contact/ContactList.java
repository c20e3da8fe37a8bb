/*
 * Parses the data array into MemberPermission entries through parseMembers with false, copying the
 * result into a new ArrayList held for getContacts.
 */
package app.contact;

import app.http.ApiResponse;
import classes.model.MemberPermission;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ContactList extends ApiResponse {

    private List<MemberPermission> contacts;

    public ContactList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        JSONArray data = getDataArray();
        // A fresh ArrayList wraps whatever parseMembers returns, so callers get a list of this
        // type.
        contacts = new ArrayList<>(MemberPermission.parseMembers(data, false));
    }

    public List<MemberPermission> getContacts() {
        return contacts;
    }
}
