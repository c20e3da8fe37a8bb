/*
 * Parses a completion check: a complete flag from an integer field, and a list of integer
 * suggestions copied from the suggestion array.
 */
package app.approval;

import app.http.ApiResponse;
import classes.utils.ValidationUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class CompletionSuggestions extends ApiResponse {

    private boolean complete;
    private ArrayList<Integer> suggestions;

    public CompletionSuggestions(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            complete = ValidationUtils.toBoolean(data.getInteger("complete"));
            // The list is created before the array is read, so a parse error in the loop leaves a
            // partial list rather than null.
            suggestions = new ArrayList<>();
            JSONArray sugg = data.getJSONArray("suggestion");
            // Suggestions keep the array order, for example [4, 1] gives [4, 1].
            for (int i = 0; i < sugg.size(); i++) {
                suggestions.add(sugg.getInteger(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean getComplete() {
        return complete;
    }

    public ArrayList<Integer> getSuggestions() {
        return suggestions;
    }
}
