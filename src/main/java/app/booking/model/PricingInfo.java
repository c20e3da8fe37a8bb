/*
 * Parses the response's data object into a staff flag, per-status amounts, category records, named
 * tag groups, a map kept in descending key order, and per-currency amounts. onSuccess builds them
 * in that order, using the same status, category and tag logic as CatalogLoader. An exception in
 * one section is printed and leaves the later fields null; for example, a missing "tag_groups"
 * array leaves ms and currencies unset.
 */
package app.booking.model;

import classes.model.AmountRecord;
import classes.model.VoucherEntry;

import classes.utils.JsonUtils;
import classes.utils.ValidationUtils;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

public class PricingInfo extends ApiResponse {

    private boolean staff;
    private TreeMap<Integer, Double> overall;
    /**
     * Ordered by ReverseKeyComparator, so keys iterate from the highest string value to the
     * lowest.
     */
    private TreeMap<String, Double> ms;
    private List<AmountRecord> cates;
    private LinkedHashMap<String, List<VoucherEntry>> tagGroups;
    /**
     * Keys are upper-cased currency names, kept in the order the server lists them.
     */
    private LinkedHashMap<String, Double> currencies;

    public PricingInfo(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject root = getData();
            //status summary
            staff = ValidationUtils.isZero(root.getInteger("staff"));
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
                // Empty groups are dropped, and a repeated group name replaces the earlier list in
                // place.
                if (tags.size() > 0) {
                    String name = g.getString("name");
                    List<VoucherEntry> entries = new ArrayList<>();
                    for (int j = 0; j < tags.size(); ++j) {
                        entries.add(new VoucherEntry(tags.getJSONObject(j)));
                    }
                    tagGroups.put(name, entries);
                }
            }
            // keys sorted in descending order
            ms = new TreeMap<>(new ReverseKeyComparator());
            Object o = root.get("ms");
            // Anything other than a JSON object under "ms", including a missing key, leaves the
            // map empty instead of throwing. A key whose amount is null is stored with a null
            // value.
            if (o instanceof JSONObject) {
                JSONObject ms = (JSONObject) o;
                for (String key : ms.keySet()) {
                    Double amount = ms.getDouble(key);
                    this.ms.put(key, amount);
                }
            }
            //currencies
            currencies = new LinkedHashMap<>();
            JSONArray currencyArr = JsonUtils.getArray(root, "currencies");
            for (int i = 0; i < currencyArr.size(); ++i) {
                JSONObject item = currencyArr.getJSONObject(i);
                // Upper-casing merges names that differ only in case: "eur" followed by "EUR"
                // leaves one EUR entry holding the later amount. A missing name throws and ends
                // the loop.
                currencies.put(item.getString("name").toUpperCase(), item.getDouble("amount"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isStaff() {
        return staff;
    }

    public TreeMap<Integer, Double> getOverall() {
        return overall;
    }

    public TreeMap<String, Double> getMs() {
        return ms;
    }

    public List<AmountRecord> getCates() {
        return cates;
    }

    public LinkedHashMap<String, List<VoucherEntry>> getTagGroups() {
        return tagGroups;
    }

    public LinkedHashMap<String, Double> getCurrencies() {
        return currencies;
    }
}
