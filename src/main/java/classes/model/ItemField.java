/*
 * Presents a Question under the names the item snapshot screen calls, each forwarding to an
 * inherited getter or a static helper. The finders cast whatever Question.findById or
 * Question.findByType returns to ItemField.
 */
package classes.model;

import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom item field: the Question under the names the item snapshot screen uses.
 */
public class ItemField extends Question {

    public ItemField() {
    }

    public ItemField(JSONObject json) {
        super(json);
        // Runs after super, so applyExtra sees the fields the Question constructor has already
        // parsed.
        applyExtra();
    }

    public String getName() {
        return getTitle();
    }

    public String getStartName() {
        return getTitleStart();
    }

    public boolean isStatEnabled() {
        return isShowCalculation();
    }

    public SparseArray<String> getOptionList() {
        return getOptions();
    }

    public ArrayList<Integer> getValueList() {
        return getListValue();
    }

    public boolean isVisibleTo(User user) {
        return isEnabled();
    }

    public static ArrayList<String> getSelectedNames(SparseArray<String> options, ArrayList<Integer> ids) {
        return resolveOptions(options, ids);
    }

    @SuppressWarnings("unchecked")
    public static ItemField findById(List fields, int id) {
        // The cast throws ClassCastException when the match is a Question that is not an
        // ItemField.
        return (ItemField) Question.findById(fields, id);
    }

    @SuppressWarnings("unchecked")
    public static ItemField findByType(List fields, int type) {
        return (ItemField) Question.findByType(fields, type);
    }
}
