package app.api.result;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;

/**
 * Result of an API call that returns the {@code id} of a created resource.
 */
public class PageIdResult extends ApiResponse {

    private int pageId;

    public PageIdResult(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            // The id is read as a string and parsed to an int. On a JSON error, pageId keeps its
            // default of 0.
            setPageId(Integer.valueOf(getData().getString("id")));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }
}
