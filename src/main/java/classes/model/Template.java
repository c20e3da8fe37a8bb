/*
 * Holds a report template's id, name and form items. The items are kept as JSON text, alongside an
 * item-id-to-type map that starts empty and grows only through putItemType. Equality and hashing
 * use the id alone, so lists and hash sets treat two Template objects with the same id as one.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

/**
 * Report template with its form items as JSON text; FormItem.parseItems fills the id-to-type map.
 */
public class Template extends ReportTemplate {

    private String itemsJson = "[]";
    private Map<Integer, Integer> itemTypes = new HashMap<>();

    public Template() {
    }

    /**
     * "items" may come as an array or as its JSON text.
     */
    public Template(JSONObject json) {
        setID(json.getIntValue("id"));
        // A missing or null name becomes "" so getName never yields null for parsed templates.
        setName(json.getString("name") == null ? "" : json.getString("name"));
        // A JSONArray is written back out as JSON text. Any other non-null value is stored through
        // toString. A missing or null key keeps the default "[]".
        Object items = json.get("items");
        if (items instanceof JSONArray) {
            itemsJson = ((JSONArray) items).toJSONString();
        } else if (items != null) {
            itemsJson = items.toString();
        }
    }

    public String getItemsJson() {
        return itemsJson;
    }

    public void setItemsJson(String itemsJson) {
        this.itemsJson = itemsJson;
    }

    public Map<Integer, Integer> getItemTypes() {
        return itemTypes;
    }

    public void putItemType(int id, int type) {
        itemTypes.put(id, type);
    }

    @Override
    public boolean equals(Object o) {
        // Accepts any ReportTemplate, not only Template, when the ids match; this stays consistent
        // with hashCode, which is the id.
        return o instanceof ReportTemplate && ((ReportTemplate) o).getID() == getID();
    }

    @Override
    public int hashCode() {
        return getID();
    }

    public static List<Template> parseList(JSONArray array) {
        List<Template> templates = new ArrayList<>();
        // A null array gives an empty list, and each entry goes through the JSON constructor.
        for (int i = 0; array != null && i < array.size(); i++) {
            templates.add(new Template(array.getJSONObject(i)));
        }
        return templates;
    }
}
