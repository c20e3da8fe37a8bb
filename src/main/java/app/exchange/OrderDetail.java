/*
 * Wraps the whole response object in one ReportItem, built in onSuccess and returned by getDetail;
 * detail stays null until onSuccess runs.
 */
package app.exchange;

import app.http.ApiResponse;
import classes.model.ReportItem;

public class OrderDetail extends ApiResponse {

    private ReportItem detail;

    public OrderDetail(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        detail = new ReportItem(getData());
    }

    public ReportItem getDetail() {
        return detail;
    }
}
