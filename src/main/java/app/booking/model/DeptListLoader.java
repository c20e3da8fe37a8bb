/*
 * onSuccess builds a Department for each element of the response's data array, and getDepts
 * returns null before that. If one element fails to convert, the error is only printed and the
 * list keeps the departments built before it.
 */
package app.booking.model;

import classes.model.Department;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DeptListLoader extends ApiResponse {

    private List<Department> depts;

    public DeptListLoader(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONArray objs = getDataArray();
            this.depts = new ArrayList<>();
            for (int i = 0; i < objs.size(); ++i) {
                JSONObject obj = objs.getJSONObject(i);
                depts.add(new Department(obj));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Department> getDepts() {
        return depts;
    }
}
