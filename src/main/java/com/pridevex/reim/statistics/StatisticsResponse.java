/*
 * Parses the statistics reply into the fields that StatisticsActivity reads. onSuccess creates
 * every list and map, then walks the data one section at a time into them. total and unfinished
 * are running sums over the "overall" entries.
 */
package com.pridevex.reim.statistics;

import classes.model.CategoryStatistic;
import classes.model.DepartmentStatistic;
import classes.model.MemberStatistic;
import classes.model.TagStatistic;
import classes.utils.JsonUtils;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The figures StatisticsActivity draws: the total (and the part whose report is not finished yet,
 * status other than 2), categories, months, currencies, tags, and for a company its departments
 * and members. A section the reply lacks stays empty.
 */
class StatisticsResponse extends ApiResponse {

    /**
     * Summed over "overall". For example, entries {amount 100, status 2} and {amount 50, status 1}
     * give total 150 and unfinished 50, since only status 2 is left out of unfinished.
     */
    double total, unfinished;
    // Filled in onSuccess, which runs inside the super constructor: before any initializer here.
    List<CategoryStatistic> categories;
    HashMap<String, Double> months, currencies;
    List<TagStatistic> tags;
    List<DepartmentStatistic> departments;
    List<MemberStatistic> members;

    StatisticsResponse(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        JSONObject data = getData();
        categories = new ArrayList<>();
        months = new HashMap<>();
        currencies = new HashMap<>();
        tags = new ArrayList<>();
        departments = new ArrayList<>();
        members = new ArrayList<>();
        JSONArray array = JsonUtils.getArray(data, "overall");
        for (int i = 0; i < array.size(); i++) {
            double amount = array.getJSONObject(i).getDoubleValue("amount");
            total += amount;
            unfinished += array.getJSONObject(i).getIntValue("status") != 2 ? amount : 0;
        }
        array = JsonUtils.getArray(data, "cates");
        for (int i = 0; i < array.size(); i++)
            categories.add(new CategoryStatistic(array.getJSONObject(i)));
        // "ms" is read as an object mapping each month to an amount; when it is absent, the loop
        // runs over an empty list instead of failing on null.
        JSONObject ms = data.getJSONObject("ms");
        for (String month : ms == null ? new ArrayList<String>() : ms.keySet())
            months.put(month, ms.getDouble(month));
        array = JsonUtils.getArray(data, "currencies");
        for (int i = 0; i < array.size(); i++)
            currencies.put(array.getJSONObject(i).getString("name"), array.getJSONObject(i).getDouble("amount"));
        array = JsonUtils.getArray(data, "tags");
        for (int i = 0; i < array.size(); i++)
            tags.add(new TagStatistic(array.getJSONObject(i)));
        array = JsonUtils.getArray(data, "depts");
        for (int i = 0; i < array.size(); i++)
            departments.add(new DepartmentStatistic(array.getJSONObject(i)));
        array = JsonUtils.getArray(data, "members");
        for (int i = 0; i < array.size(); i++)
            members.add(new MemberStatistic(array.getJSONObject(i)));
    }
}
