/*
 * Turns the data object of an ApiResponse into per-status amounts, category records, named groups
 * of tag entries and departments. onSuccess builds them in a fixed order: overall, cates,
 * tagGroups, depts. Each getter returns null until its section has been built. An exception in one
 * section is printed and stops the rest. For example, a response missing "cates" leaves overall
 * filled, cates as an empty list, and tagGroups and depts null.
 */
package app.booking.model;

import classes.model.AmountRecord;
import classes.model.Department;
import classes.model.VoucherEntry;

import classes.utils.JsonUtils;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

public class CatalogLoader extends ApiResponse {

    /**
     * Keyed by status code, so iteration runs from the lowest status up; a repeated status keeps
     * the amount of its last entry.
     */
    private TreeMap<Integer, Double> overall;
    private List<AmountRecord> cates;
    /**
     * Insertion-ordered, so groups come out in the order the server lists them.
     */
    private LinkedHashMap<String, List<VoucherEntry>> tagGroups;
    private List<Department> depts;

    public CatalogLoader(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject root = getData();
            //status summary
            overall = new TreeMap<>();
            JSONArray statuses = root.getJSONArray("overall");
            for (int i = 0; i < statuses.size(); ++i) {
                JSONObject temp = statuses.getJSONObject(i);
                overall.put(temp.getIntValue("status"), temp.getDoubleValue("amount"));
            }
            //category summary
            cates = new ArrayList<>();
            JSONArray objs = root.getJSONArray("cates");
            for (int i = 0; i < objs.size(); ++i) {
                AmountRecord cate = new AmountRecord(objs.getJSONObject(i));
                cates.add(cate);
            }
            //tags
            tagGroups = new LinkedHashMap<>();
            JSONArray arr = root.getJSONArray("tag_groups");
            for (int i = 0; i < arr.size(); ++i) {
                JSONObject g = arr.getJSONObject(i);
                JSONArray tags = JsonUtils.getArray(g, "tags");
                // A group is added only if it has at least one entry. A repeated group name
                // replaces the earlier list but keeps the position where it was first inserted.
                if (tags.size() > 0) {
                    String name = g.getString("name");
                    List<VoucherEntry> entries = new ArrayList<>();
                    for (int j = 0; j < tags.size(); ++j) {
                        entries.add(new VoucherEntry(tags.getJSONObject(j)));
                    }
                    tagGroups.put(name, entries);
                }
            }
            // departments
            depts = new ArrayList<>();
            JSONArray depArr = root.getJSONArray("depts");
            for (int i = 0; i < depArr.size(); ++i) {
                JSONObject item = depArr.getJSONObject(i);
                depts.add(new Department(item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TreeMap<Integer, Double> getOverall() {
        return overall;
    }

    public List<AmountRecord> getCates() {
        return cates;
    }

    public LinkedHashMap<String, List<VoucherEntry>> getTagGroups() {
        return tagGroups;
    }

    public List<Department> getDepts() {
        return depts;
    }
}
