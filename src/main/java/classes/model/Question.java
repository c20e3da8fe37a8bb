/*
 * Models one configurable form field read from JSON: id, title, type, description, target and
 * required category ids, an enabled flag and an "extra" JSON string. Depending on type, extra sets
 * visibility, a title prefix, calculation display, multi-selection and an option map. setView and
 * setValue attach a view and an untyped value later, and getStringValue and getListValue cast that
 * value back. Static helpers parse lists, find fields by id or type and turn option ids into
 * names, while matchesTarget and matchesRequired decide whether a field applies to a category.
 */
package classes.model;

import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import classes.utils.JsonUtils;
import classes.utils.ValidationUtils;

public class Question {
    private int id;
    private String title;
    private int type;
    private String description;
    private ArrayList<Integer> targetIds;
    private ArrayList<Integer> requiredIds;
    private String extra;
    private boolean enabled;
    private View view;
    private Object value;
    private String titleStart;
    private boolean visible;
    private boolean showCalculation;
    private boolean multiSelectable;
    private SparseArray<String> options;

    public Question() {
        id = -1;
        title = "";
        type = -1;
        description = "";
        targetIds = new ArrayList<Integer>();
        requiredIds = new ArrayList<Integer>();
        extra = "";
        enabled = true;
        titleStart = "";
        visible = true;
        showCalculation = true;
        multiSelectable = true;
        options = new SparseArray<String>();
    }

    /**
     * Defaults are set before parsing, so if a JSONException interrupts partway, the fields not
     * yet read keep these values.
     */
    public Question(JSONObject json) {
        id = -1;
        title = "";
        type = -1;
        description = "";
        targetIds = new ArrayList<Integer>();
        requiredIds = new ArrayList<Integer>();
        extra = "";
        enabled = true;
        titleStart = "";
        visible = true;
        showCalculation = true;
        multiSelectable = true;
        options = new SparseArray<String>();

        try {
            setId(json.getInteger("id"));
            setTitle(json.getString("title"));
            setType(json.getInteger("type"));
            setDescription(json.getString("description"));
            setExtra(json.getString("extra"));
            // getIntValue gives 0 for a missing key, whereas getInteger above returns null.
            setEnabled(ValidationUtils.toBoolean(json.getIntValue("enabled")));

            JSONArray targets = JsonUtils.getArray(json, "target");
            for (int i = 0; i < targets.size(); i++) {
                addTarget(targets.getIntValue(i));
            }

            JSONArray reqIds = JsonUtils.getArray(json, "required");
            for (int i = 0; i < reqIds.size(); i++) {
                addRequired(reqIds.getIntValue(i));
            }
            // the options (and other settings) of a field come in its extra
            if (getExtra() != null && !getExtra().isEmpty()) {
                // getString returns null for a missing key, so the null check must come before
                // isEmpty and before any parsing.
                applyExtra();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<Integer> getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(ArrayList<Integer> targetIds) {
        this.targetIds = targetIds;
    }

    public void addTarget(int targetId) {
        this.getTargetIds().add(targetId);
    }

    public ArrayList<Integer> getRequiredIds() {
        return requiredIds;
    }

    public void setRequiredIds(ArrayList<Integer> requiredIds) {
        this.requiredIds = requiredIds;
    }

    public void addRequired(int requiredId) {
        this.getRequiredIds().add(requiredId);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * A non-String value makes the cast throw a ClassCastException, which is caught here, so "" is
     * returned; a null value comes back as null.
     */
    public String getStringValue() {
        String strVal = "";

        try {
            strVal = (String)value;
        } catch (Exception e) {}

        return strVal;
    }

    /**
     * Generics are erased, so the cast checks only that value is an ArrayList. Any other type
     * falls back to a new empty list, and a null value returns null.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Integer> getListValue() {
        ArrayList<Integer> listVal;

        try {
            listVal = (ArrayList<Integer>)value;
        } catch (Exception e) {
            listVal = new ArrayList<Integer>();
        }

        return listVal;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getTitleStart() {
        return titleStart;
    }

    public void setTitleStart(String titleStart) {
        this.titleStart = titleStart;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isShowCalculation() {
        return showCalculation;
    }

    public void setShowCalculation(boolean showCalculation) {
        this.showCalculation = showCalculation;
    }

    public boolean isMultiSelectable() {
        return multiSelectable;
    }

    public void setMultiSelectable(boolean multiSelectable) {
        this.multiSelectable = multiSelectable;
    }

    public SparseArray<String> getOptions() {
        return options;
    }

    public void putOption(int id, String name) {
        this.getOptions().put(id, name);
    }

    /**
     * A null array yields an empty list. Each element goes through the JSON constructor, so a
     * parse failure stays confined to its own question.
     */
    public static List<Question> parseList(JSONArray jsonQuestions) {
        List<Question> questions = new ArrayList<Question>();

        if (jsonQuestions != null) {
            for (int i = 0; i < jsonQuestions.size(); i++) {
                questions.add(new Question(jsonQuestions.getJSONObject(i)));
            }
        }

        return questions;
    }

    /**
     * Returns the first match. An id of zero or below, including the default -1, is never
     * searched, so the result is null.
     */
    public static Question findById(List<Question> questions, int id) {
        if (id > 0) {
            for (Question q : questions) {
                if (q.getId() == id) {
                    return q;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first question with that type. Type 0 is never searched and gives null.
     */
    public static Question findByType(List<Question> questions, int type) {
        if (type != 0) {
            for (Question q : questions) {
                if (q.getType() == type) {
                    return q;
                }
            }
        }

        return null;
    }

    /**
     * Keeps the order of optionIds and drops ids missing from options. For example, options
     * {1:"A", 2:"B"} with ids [2, 9, 1] give ["B", "A"].
     */
    public static ArrayList<String> resolveOptions(SparseArray<String> options, ArrayList<Integer> optionIds) {
        ArrayList<String> selectedOptions = new ArrayList<String>();

        if (optionIds != null) {
            for (int i = 0; i < optionIds.size(); i++) {
                String opt = options.get(optionIds.get(i));
                if (opt != null) {
                    selectedOptions.add(opt);
                }
            }
        }

        return selectedOptions;
    }

    /**
     * Type 4 sets visibility from default_current_timestamp, 5 sets the title prefix and
     * calculation flag, 6 sets only the calculation flag, and 103 sets multi-selection and fills
     * options; other types ignore extra. putOption overwrites an existing id, so a repeated call
     * adds no duplicates. Any JSONException thrown here is caught by the JSON constructor.
     */
    public void applyExtra() {
        JSONObject jo;

        switch (getType()) {
            case 4:
                jo = JSON.parseObject(getExtra());
                setVisible(ValidationUtils.toBoolean(jo.getIntValue("default_current_timestamp")));
                break;
            case 5:
                jo = JSON.parseObject(getExtra());
                setTitleStart(jo.getString("title_start"));
                setShowCalculation(ValidationUtils.toBoolean(jo.getIntValue("show_calculation")));
                break;
            case 6:
                jo = JSON.parseObject(getExtra());
                setShowCalculation(ValidationUtils.toBoolean(jo.getIntValue("show_calculation")));
                break;
            case 103:
                jo = JSON.parseObject(getExtra());
                setMultiSelectable(ValidationUtils.toBoolean(jo.getIntValue("multi-selectable")));

                JSONArray options = jo.getJSONArray("options");
                for (int i = 0; i < options.size(); i++) {
                    JSONObject item = options.getJSONObject(i);
                    putOption(item.getIntValue("id"), item.getString("name"));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Question)) {
            return super.equals(obj);
        }

        // Equality uses the id alone, so two questions that both keep the default id -1 compare
        // equal.
        return ((Question)obj).getId() == this.getId();
    }

    /**
     * A null category matches every field. Otherwise targetIds must be non-empty and contain 0 as
     * a wildcard, the category id, or its parent id; for example, targets [7] match category 7 and
     * any category whose parent is 7.
     */
    public boolean matchesTarget(Category category) {
        return (category == null
                || (!getTargetIds().isEmpty() && (targetIds.contains(0)
                || targetIds.contains(category.getId())
                || targetIds.contains(category.getParentId()))));
    }

    /**
     * A field counts as required only where it also matches as a target. requiredIds follows the
     * same wildcard-0 and id-or-parent rule, and an empty list means the field is never required.
     */
    public boolean matchesRequired(Category category) {
        return (category == null
                || (matchesTarget(category) && (!getRequiredIds().isEmpty() && (requiredIds.contains(0)
                        || requiredIds.contains(category.getId())
                        || requiredIds.contains(category.getParentId())))));
    }
}
