/*
 * Turns each element of the data array into a Company with id, name and timestamps, kept in array
 * order for getCompanies.
 */
package app.group;

import app.http.ApiResponse;
import classes.model.Company;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CompanyList extends ApiResponse {

    /**
     * Package-private list, null until onSuccess runs; it may be partial after a parse error.
     */
    List<Company> companies;

    public CompanyList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONArray data = getDataArray();
            companies = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                Company company = new Company();
                company.setId(item.getInteger("id"));
                company.setName(item.getString("company_name"));
                // createdt and lastdt are read as integer timestamps.
                company.setCreateDate(item.getInteger("createdt"));
                company.setLastDate(item.getInteger("lastdt"));
                // lastdt feeds both the last date and the update date, so the two always match
                // here.
                company.setUpdateDate(item.getInteger("lastdt"));
                companies.add(company);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Company> getCompanies() {
        return companies;
    }
}
